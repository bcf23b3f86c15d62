/*
 * Carries the three values of a forced password change (policy number, old password and new
 * password) as a Gson request body, with each field bound to a JSON key through @SerializedName.
 */
package com.bradavik.guransmobileapp.login.customer.dashboard.changePasswordCustomer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForceChangePasswordRequestCustomer {

    @SerializedName("policyNo")
    @Expose
    private String policyNo;
    @SerializedName("oldPassword")
    @Expose
    private String oldPassword;
    /**
     * The JSON key is UserPwd with a capital U, while the reply model uses userPwd. Gson matches
     * keys case-sensitively, so changing the case here changes the key that is sent.
     */
    @SerializedName("UserPwd")
    @Expose
    private String userPwd;

    public ForceChangePasswordRequestCustomer(String policyNo, String oldPassword, String userPwd) {
        this.policyNo = policyNo;
        this.oldPassword = oldPassword;
        this.userPwd = userPwd;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getUserPwd() {
        return userPwd;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }

}
