package com.bradavik.guransmobileapp.Rest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * JSON body of the client detail, policy and payment history calls.
 */
public class ClientRequestBody {
    @SerializedName("clientId")
    @Expose
    private String clientId;

    public ClientRequestBody(String clientId) {
        this.clientId = clientId;
    }
}
