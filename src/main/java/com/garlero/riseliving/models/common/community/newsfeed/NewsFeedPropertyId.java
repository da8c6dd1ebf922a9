package com.garlero.riseliving.models.common.community.newsfeed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/** The property a post belongs to, with its setting whether posts need the manager's approval. */
public class NewsFeedPropertyId extends RealmObject {

    @SerializedName("_id")
    @Expose
    private String id;

    @SerializedName("approve_newsfeed")
    @Expose
    private Boolean approveNewsfeed;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Boolean getApproveNewsfeed() {
        return approveNewsfeed;
    }

    public void setApproveNewsfeed(Boolean approveNewsfeed) {
        this.approveNewsfeed = approveNewsfeed;
    }
}
