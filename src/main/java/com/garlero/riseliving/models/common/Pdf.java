/*
 * Realm object that Gson also fills. Each field maps to the JSON key in its @SerializedName, and
 * all three start as empty strings, so a key missing from the reply leaves an empty string rather
 * than null.
 */
package com.garlero.riseliving.models.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/** A pdf attached to a post: its id, title and url relative to the base url. */
public class Pdf extends RealmObject {

    @SerializedName("_id")
    @Expose
    private String id = "";

    @SerializedName("pdf_title")
    @Expose
    private String pdfTitle = "";

    @SerializedName("url")
    @Expose
    private String url = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPdfTitle() {
        return pdfTitle;
    }

    public void setPdfTitle(String pdfTitle) {
        this.pdfTitle = pdfTitle;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
