package com.garlero.riseliving.models.resident.home.property;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A service the signed-in user may use at the property, found by its slug (gnrl, mrktplc, events,
 * poll, news, ...); serviceCategoryId is the id posts of the service carry. Kept in Realm from the
 * home check.
 */
public class PropertyService extends RealmObject {

    @PrimaryKey
    @SerializedName("_id")
    @Expose
    private String id = "";

    @SerializedName("slug")
    @Expose
    private String slug;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("services_category_id")
    @Expose
    private String serviceCategoryId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getServiceCategoryId() {
        return serviceCategoryId;
    }

    public void setServiceCategoryId(String serviceCategoryId) {
        this.serviceCategoryId = serviceCategoryId;
    }
}
