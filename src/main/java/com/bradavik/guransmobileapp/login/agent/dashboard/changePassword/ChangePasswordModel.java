package com.bradavik.guransmobileapp.login.agent.dashboard.changePassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the agent password calls: responseCode "100" when changed, "101" when the old\npassword doesn't match.
 */
public class ChangePasswordModel {
    @SerializedName("responseCode")
    @Expose
    private String responseCode;

    public String getResponseCode() {
        return responseCode;
    }
}
