/*
 * Stores one Realm row of community flags for each property, filled by Gson from the server's
 * snake_case keys. The flags are boxed Booleans, so a missing key stays null rather than turning
 * into false. Reading one as a plain boolean without a null check throws a NullPointerException.
 */
package com.garlero.riseliving.models.resident.home.property;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The property's community settings (DBHelper.validateSettingPropertyData). Each is null when the
 * server did not send it: whether posts need the manager's approval, whether replies are shown on
 * management posts, whether residents may post to the news feed and create events.
 */
public class PropertySettings extends RealmObject {

    /**
     * As the primary key, propertyId lets Realm hold at most one settings row per property.
     */
    @PrimaryKey
    @SerializedName("property_id")
    @Expose
    private String propertyId = "";

    @SerializedName("approve_newsfeed")
    @Expose
    private Boolean approveNewsfeed;

    @SerializedName("show_reply_section_mgmt_newsfeed")
    @Expose
    private Boolean showReplySectionMgmtNewsfeed;

    @SerializedName("allow_newsfeed_post")
    @Expose
    private Boolean allowNewsFeedPost;

    @SerializedName("resident_event_post_allowed")
    @Expose
    private Boolean residentEventPostAllowed;

    public String getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public Boolean getApproveNewsfeed() {
        return approveNewsfeed;
    }

    public void setApproveNewsfeed(Boolean approveNewsfeed) {
        this.approveNewsfeed = approveNewsfeed;
    }

    public Boolean getShowReplySectionMgmtNewsfeed() {
        return showReplySectionMgmtNewsfeed;
    }

    public void setShowReplySectionMgmtNewsfeed(Boolean showReplySectionMgmtNewsfeed) {
        this.showReplySectionMgmtNewsfeed = showReplySectionMgmtNewsfeed;
    }

    /**
     * Despite the is-prefix, this returns a boxed Boolean that may be null, so `if
     * (settings.isAllowNewsFeedPost())` throws a NullPointerException when the server omitted the
     * key.
     */
    public Boolean isAllowNewsFeedPost() {
        return allowNewsFeedPost;
    }

    public void setAllowNewsFeedPost(Boolean allowNewsFeedPost) {
        this.allowNewsFeedPost = allowNewsFeedPost;
    }

    /**
     * As with isAllowNewsFeedPost, handle a null result before using it as a boolean.
     */
    public Boolean isResidentEventPostAllowed() {
        return residentEventPostAllowed;
    }

    public void setResidentEventPostAllowed(Boolean residentEventPostAllowed) {
        this.residentEventPostAllowed = residentEventPostAllowed;
    }
}
