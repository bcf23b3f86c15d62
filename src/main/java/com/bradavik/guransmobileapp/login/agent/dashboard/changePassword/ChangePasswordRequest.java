package com.bradavik.guransmobileapp.login.agent.dashboard.changePassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * JSON body of both agent password calls: the agent code, the old password and the new one\nunder UserPwd, as in AgentRequestBody.
 */
public class ChangePasswordRequest {
    @SerializedName("AgentCode")
    @Expose
    private String agentCode;
    @SerializedName("oldPassword")
    @Expose
    private String oldPassword;
    @SerializedName("UserPwd")
    @Expose
    private String userPwd;

    public ChangePasswordRequest(String agentCode, String oldPassword, String userPwd) {
        this.agentCode = agentCode;
        this.oldPassword = oldPassword;
        this.userPwd = userPwd;
    }
}
