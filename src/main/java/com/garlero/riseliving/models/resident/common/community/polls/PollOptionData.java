package com.garlero.riseliving.models.resident.common.community.polls;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;

/**
 * One answer option of a poll. id and answer come from the server; the rest is the state of its row
 * on the poll screen: selected, whether several options may be chosen, whether the row can be
 * tapped, the colour of its result bar (a colour resource, 0 for none) and its share of the votes.
 */
public class PollOptionData extends RealmObject {

    @SerializedName("_id")
    @Expose
    private String id;

    @SerializedName("answer")
    @Expose
    private String answer;

    @Ignore
    private boolean isSelected;

    @Ignore
    private boolean multiple;

    @Ignore
    private boolean optionEnable = true;

    @Ignore
    private int progressColor;

    @Ignore
    private Integer percentage;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isMultiple() {
        return multiple;
    }

    public void setMultiple(boolean multiple) {
        this.multiple = multiple;
    }

    public boolean isOptionEnable() {
        return optionEnable;
    }

    public boolean getOptionEnable() {
        return optionEnable;
    }

    public void setOptionEnable(boolean optionEnable) {
        this.optionEnable = optionEnable;
    }

    public int getProgressColor() {
        return progressColor;
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }

    public Integer getPercentage() {
        return percentage;
    }

    public void setPercentage(Integer percentage) {
        this.percentage = percentage;
    }
}
