/*
 * Customer login request body. The clientId field is written under the JSON key PolicyNo, and the
 * password under userPwd with a lower-case u, unlike AgentRequestBody. Whatever is passed as
 * clientId is therefore what the server reads as PolicyNo.
 */
package com.bradavik.guransmobileapp.Rest.model;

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
