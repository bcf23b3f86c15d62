package com.bradavik.guransmobileapp.press_release.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.bradavik.guransmobileapp.about_us.model.Rendered;

/**
 * A WordPress post in a list: its id (the media parent), title, HTML content and excerpt.
 */
public class PressPost {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private Rendered title;
    @SerializedName("content")
    @Expose
    private Rendered content;
    @SerializedName("excerpt")
    @Expose
    private Excerpt excerpt;

    public Integer getId() {
        return id;
    }

    public Rendered getTitle() {
        return title;
    }

    public Rendered getContent() {
        return content;
    }

    public Excerpt getExcerpt() {
        return excerpt;
    }
}
