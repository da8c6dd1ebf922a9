package com.garlero.riseliving.models.common.newsfeed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/** The property manager's review of a post: isApproved 1 = pending, 2 = approved (0 = none). */
public class PmApprovalStatus extends RealmObject {

    @SerializedName("is_approved")
    @Expose
    private int isApproved;

    public int getIsApproved() {
        return isApproved;
    }

    public void setIsApproved(int isApproved) {
        this.isApproved = isApproved;
    }
}
