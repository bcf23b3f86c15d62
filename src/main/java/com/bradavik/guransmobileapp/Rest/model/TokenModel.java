/*
 * Gson target for the token response. tokenString and expiryDate are both kept as raw strings, so
 * any expiry check has to parse the date itself. With no no-arg constructor, Gson creates
 * instances without running the constructor.
 */
package com.bradavik.guransmobileapp.Rest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TokenModel {
    @SerializedName("tokenString")
    @Expose
    private String tokenString;
    @SerializedName("expiryDate")
    @Expose
    private String expiryDate;

    public TokenModel(String tokenString, String expiryDate) {
        this.tokenString = tokenString;
        this.expiryDate = expiryDate;
    }

    public String getTokenString() {
        return tokenString;
    }

    public void setTokenString(String tokenString) {
        this.tokenString = tokenString;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

}
