package com.bradavik.guransmobileapp.press_release.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A WordPress media item; only its file URL is read.
 */
public class PhotoModel {
    @SerializedName("source_url")
    @Expose
    private String sourceUrl;

    public String getSourceUrl() {
        return sourceUrl;
    }
}
