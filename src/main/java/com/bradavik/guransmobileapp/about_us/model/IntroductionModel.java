package com.bradavik.guransmobileapp.about_us.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A WordPress page or post: its title and its HTML content.
 */
public class IntroductionModel {
    @SerializedName("title")
    @Expose
    private Rendered title;
    @SerializedName("content")
    @Expose
    private Rendered content;

    public Rendered getTitle() {
        return title;
    }

    public Rendered getContent() {
        return content;
    }
}
