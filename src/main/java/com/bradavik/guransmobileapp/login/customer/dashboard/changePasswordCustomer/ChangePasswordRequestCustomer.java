package com.bradavik.guransmobileapp.login.customer.dashboard.changePasswordCustomer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * JSON body of the client's password change: the new password goes under UserPwd, as in
 * ForceChangePasswordRequestCustomer.
 */
public class ChangePasswordRequestCustomer {
    @SerializedName("clientId")
    @Expose
    private String clientId;
    @SerializedName("oldPassword")
    @Expose
    private String oldPassword;
    @SerializedName("UserPwd")
    @Expose
    private String userPwd;

    public ChangePasswordRequestCustomer(String clientId, String oldPassword, String userPwd) {
        this.clientId = clientId;
        this.oldPassword = oldPassword;
        this.userPwd = userPwd;
    }
}
