/*
 * Carries the customer login pair for validateclient. The field clientId is written under the key
 * PolicyNo. The password key is lower-case userPwd, unlike the UserPwd key in AgentRequestBody, so
 * the two bodies are not interchangeable.
 */
package com.example.guransmobileapp.Rest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClientLoginBody {
    @SerializedName("PolicyNo")
    @Expose
    private String clientId;
    @SerializedName("userPwd")
    @Expose
    private String userPwd;

    public ClientLoginBody(String clientId, String userPwd) {
        this.clientId = clientId;
        this.userPwd = userPwd;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getUserPwd() {
        return userPwd;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }
}
