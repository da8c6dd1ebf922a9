package com.garlero.riseliving.models.resident.home.property;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A feature the property has switched on (chat, gnrl, events, mrktplc, concierge, discover, news,
 * emrgncy, ...), found by its slug. Kept in Realm from the home check.
 */
public class PropertyFeature extends RealmObject {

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
}
