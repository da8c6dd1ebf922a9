/*
 * Gson and Realm model of a user reference. It has no @PrimaryKey, so each copy stored with a post
 * or comment can become a row of its own rather than a shared one. Only userDisplayName has a
 * default.
 */
package com.garlero.riseliving.models.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/** A user as a post or comment refers to it: id, display name and avatar (image or initials). */
public class UsersId extends RealmObject {

    /**
     * Has no default value, so it stays null when the reply omits it.
     */
    @SerializedName("_id")
    @Expose
    private String id;

    @SerializedName("user_display_name")
    @Expose
    private String userDisplayName = "";

    @SerializedName("profile_img")
    @Expose
    private String profileImg;

    @SerializedName("symbol_name")
    @Expose
    private String symbolName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserDisplayName() {
        // Null is read back as an empty string, so callers never get a null name.
        return userDisplayName == null ? "" : userDisplayName;
    }

    public void setUserDisplayName(String userDisplayName) {
        this.userDisplayName = userDisplayName;
    }

    public String getProfileImg() {
        return profileImg;
    }

    public void setProfileImg(String profileImg) {
        this.profileImg = profileImg;
    }

    public String getSymbolName() {
        return symbolName;
    }

    public void setSymbolName(String symbolName) {
        this.symbolName = symbolName;
    }
}
