package com.bradavik.guransmobileapp.about_us.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A WordPress text field (title, content): the HTML is under the key rendered.
 */
public class Rendered {
    @SerializedName("rendered")
    @Expose
    private String rendered;

    public String getRendered() {
        return rendered;
    }
}
