/*
 * Carries an agent code and password to the agent POST endpoints. Gson writes the fields under the
 * keys AgentCode and UserPwd, so renaming a Java field leaves the JSON unchanged. @Expose keeps
 * both fields when Gson is built to require that annotation.
 */
package com.example.guransmobileapp.Rest.model;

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
