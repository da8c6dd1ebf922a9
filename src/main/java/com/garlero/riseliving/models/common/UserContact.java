/*
 * Each field maps to the JSON key in its @SerializedName, and the class is also a Realm table
 * keyed by id, so the same object arrives from the API and is kept on the device. Only id and
 * userDisplayName start non-null; every other field stays null unless the reply carries it.
 * getUserDisplayName is the one getter that replaces null, and the others return the field as
 * stored.
 */
package com.garlero.riseliving.models.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A user of the property from the contact list the app keeps in Realm. Residents have userTypeId "4";
 * unitsId is the unit they live in.
 */
public class UserContact extends RealmObject {

    /**
     * As the primary key, an id already in Realm can only be written again through Realm's update
     * variants; a plain copy into Realm throws for a duplicate.
     */
    @PrimaryKey
    @SerializedName("_id")
    @Expose
    private String id = "";

    @SerializedName("user_display_name")
    @Expose
    private String userDisplayName = "";

    /**
     * Kept as a string, so compare it with equals against the string form rather than as a number.
     */
    @SerializedName("user_type_id")
    @Expose
    private String userTypeId;

    @SerializedName("units_id")
    @Expose
    private String unitsId;

    @SerializedName("unit_number")
    @Expose
    private String unitNumber;

    @SerializedName("email")
    @Expose
    private String email;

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
        // A JSON null name still reads back as an empty string, so callers can trim or measure the
        // name without a null check.
        return userDisplayName == null ? "" : userDisplayName;
    }

    public void setUserDisplayName(String userDisplayName) {
        this.userDisplayName = userDisplayName;
    }

    public String getUserTypeId() {
        return userTypeId;
    }

    public void setUserTypeId(String userTypeId) {
        this.userTypeId = userTypeId;
    }

    public String getUnitsId() {
        return unitsId;
    }

    public void setUnitsId(String unitsId) {
        this.unitsId = unitsId;
    }

    public String getUnitNumber() {
        return unitNumber;
    }

    public void setUnitNumber(String unitNumber) {
        this.unitNumber = unitNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getProfileImg() {
        // May be null when the reply has no image; callers must check before loading it.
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
