/*
 * JSON request body carrying an agent code and a password, sent by agent verification and the
 * agent report calls. Gson writes the fields under the keys AgentCode and UserPwd, so renaming the
 * Java fields leaves the wire format unchanged.
 */
package com.bradavik.guransmobileapp.Rest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AgentRequestBody {
    @SerializedName("AgentCode")
    @Expose
    private String agentCode;
    @SerializedName("UserPwd")
    @Expose
    private String userPwd;

    public AgentRequestBody(String agentCode, String userPwd) {
        this.agentCode = agentCode;
        this.userPwd = userPwd;
    }

    public String getAgentCode() {
        return agentCode;
    }

    public void setAgentCode(String agentCode) {
        this.agentCode = agentCode;
    }

    public String getUserPwd() {
        return userPwd;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }

}
