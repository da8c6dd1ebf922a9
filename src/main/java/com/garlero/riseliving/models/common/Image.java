package com.garlero.riseliving.models.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;

/**
 * A picture of a post, event or comment. Stored in Realm as part of its owner and read from the API.
 * A remote picture has an id and a url relative to the base url; a picture picked on the device has
 * only a filePath until it is uploaded. The add-photo tile of the photo strips is an Image with
 * drawableImage set.
 */
public class Image extends RealmObject {

    @SerializedName("_id")
    @Expose
    private String id = "";

    @SerializedName("url")
    @Expose
    private String url = "";

    @SerializedName("title")
    @Expose
    private String title = "";

    @SerializedName("is_profile")
    @Expose
    private boolean isProfile;

    @SerializedName("is_deleted")
    @Expose
    private boolean isDeleted;

    @Ignore
    private String filePath;

    @Ignore
    private boolean isNew;

    @Ignore
    private boolean isDrawableImage;

    @Ignore
    private boolean isImage = true;

    public Image() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public boolean getDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public boolean isDrawableImage() {
        return isDrawableImage;
    }

    public void setDrawableImage(boolean drawableImage) {
        isDrawableImage = drawableImage;
    }

    /** False for an attachment that is not a picture (a pdf shown in the attachment pager). */
    public boolean isImage() {
        return isImage;
    }

    public void setImage(boolean image) {
        isImage = image;
    }

    public boolean isProfile() {
        return isProfile;
    }

    public void setProfile(boolean profile) {
        isProfile = profile;
    }
}
