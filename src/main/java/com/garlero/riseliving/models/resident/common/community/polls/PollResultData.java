package com.garlero.riseliving.models.resident.common.community.polls;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/** The number of votes one option of a poll got; id is the option's id. */
public class PollResultData extends RealmObject {

    @SerializedName("_id")
    @Expose
    private String id;

    @SerializedName("count")
    @Expose
    private int count;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
