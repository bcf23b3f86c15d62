package com.bradavik.guransmobileapp.Rest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * JSON body of the token request: the API user and password.
 */
public class AuthTokenBody {
    @SerializedName("userName")
    @Expose
    private String userName;
    @SerializedName("password")
    @Expose
    private String password;

    public AuthTokenBody(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }
}
