package com.bradavik.guransmobileapp.press_release.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for an object with the JSON keys "rendered" and "protected". A field stays null when
 * its key is absent.
 */
public class Excerpt {

    public Excerpt(String _renderede, Boolean _protected) {
        this._renderede = _renderede;
        this._protected = _protected;
    }

    public String get_renderede() {
        return _renderede;
    }

    public void set_renderede(String _renderede) {
        this._renderede = _renderede;
    }

    public Boolean get_protected() {
        return _protected;
    }

    public void set_protected(Boolean _protected) {
        this._protected = _protected;
    }

    /**
     * Gson matches these keys, not the field names.
     */
    @SerializedName("rendered")
    @Expose
    private String _renderede;
    @SerializedName("protected")
    @Expose
    private Boolean _protected;
}
