/*
 * Gson model for an excerpt object: the JSON "rendered" field maps to _renderede and "protected"
 * to _protected. @Expose keeps both when Gson honours that annotation. A field missing from the
 * JSON stays null, including the Boolean.
 */
package com.example.guransmobileapp.press_release.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Excerpt {

    @SerializedName("rendered")
    @Expose
    private String _renderede;
    @SerializedName("protected")
    @Expose
    private Boolean _protected;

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
}
