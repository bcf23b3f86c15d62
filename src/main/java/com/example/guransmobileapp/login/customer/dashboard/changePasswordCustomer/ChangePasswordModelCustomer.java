/*
 * Holds the JSON body of the change-password reply, which Gson fills through the no-args
 * constructor and field reflection. The screen in this package reads only responseCode. The other
 * fields follow the keys of the server reply and are kept but not inspected. Each @SerializedName
 * fixes the JSON key, so renaming a Java field does not change what is parsed.
 */
package com.example.guransmobileapp.login.customer.dashboard.changePasswordCustomer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangePasswordModelCustomer {

    /**
     * Fields typed Object accept whatever JSON value arrives. Gson maps it to a natural type such
     * as String, Double, a nested map or list, or null, so callers must check the runtime type
     * before casting.
     */
    @SerializedName("policyNo")
    @Expose
    private Object policyNo;
    @SerializedName("dob")
    @Expose
    private Object dob;
    @SerializedName("premium")
    @Expose
    private Object premium;
    @SerializedName("token")
    @Expose
    private Object token;
    @SerializedName("userPwd")
    @Expose
    private Object userPwd;
    @SerializedName("userName")
    @Expose
    private Object userName;
    @SerializedName("clientId")
    @Expose
    private String clientId;
    @SerializedName("mobileNumber")
    @Expose
    private Object mobileNumber;
    @SerializedName("oldPassword")
    @Expose
    private Object oldPassword;
    /**
     * The change-password screen treats "0" as a wrong old password and "1" as success. The field
     * stays null when the key is absent from the reply.
     */
    @SerializedName("responseCode")
    @Expose
    private String responseCode;
    @SerializedName("responseDescription")
    @Expose
    private String responseDescription;
    @SerializedName("id")
    @Expose
    private Object id;
    @SerializedName("extras")
    @Expose
    private Object extras;

    /**
     * No args constructor for use in serialization
     */
    public ChangePasswordModelCustomer() {
    }

    /**
     * @param policyNo
     * @param oldPassword
     * @param id
     * @param clientId
     * @param token
     * @param userName
     * @param extras
     * @param mobileNumber
     * @param userPwd
     * @param responseDescription
     * @param dob
     * @param responseCode
     * @param premium
     */
    public ChangePasswordModelCustomer(Object policyNo, Object dob, Object premium,
                                       Object token, Object userPwd, Object userName, String clientId, Object mobileNumber,
                                       Object oldPassword, String responseCode, String responseDescription, Object id, Object extras) {
        // Stores all thirteen arguments as given, keeping references and doing no checks. Gson
        // uses the no-args constructor instead when it parses a reply.
        super();
        this.policyNo = policyNo;
        this.dob = dob;
        this.premium = premium;
        this.token = token;
        this.userPwd = userPwd;
        this.userName = userName;
        this.clientId = clientId;
        this.mobileNumber = mobileNumber;
        this.oldPassword = oldPassword;
        this.responseCode = responseCode;
        this.responseDescription = responseDescription;
        this.id = id;
        this.extras = extras;
    }

    public Object getPolicyNo() {
        return policyNo;
    }

    public void setPolicyNo(Object policyNo) {
        this.policyNo = policyNo;
    }

    public Object getDob() {
        return dob;
    }

    public void setDob(Object dob) {
        this.dob = dob;
    }

    public Object getPremium() {
        return premium;
    }

    public void setPremium(Object premium) {
        this.premium = premium;
    }

    public Object getToken() {
        return token;
    }

    public void setToken(Object token) {
        this.token = token;
    }

    public Object getUserPwd() {
        return userPwd;
    }

    public void setUserPwd(Object userPwd) {
        this.userPwd = userPwd;
    }

    public Object getUserName() {
        return userName;
    }

    public void setUserName(Object userName) {
        this.userName = userName;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public Object getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(Object mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public Object getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(Object oldPassword) {
        this.oldPassword = oldPassword;
    }

    /**
     * Returns the raw string without trimming. The caller's checks are exact string matches, so a
     * value with surrounding spaces matches neither code.
     */
    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseDescription() {
        return responseDescription;
    }

    public void setResponseDescription(String responseDescription) {
        this.responseDescription = responseDescription;
    }

    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public Object getExtras() {
        return extras;
    }

    public void setExtras(Object extras) {
        this.extras = extras;
    }

}
