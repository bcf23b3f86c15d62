/*
 * Holds one pending-policy record as Gson reads it from JSON, with each field bound to the exact
 * key in its @SerializedName. Policy, client and agent identifiers, the renewal deadline, product,
 * premium, installment, late fee, days elapsed and mobile number are all kept as strings, so no
 * number or date is parsed here. The four response and id fields are typed Object and take
 * whatever JSON value arrives. Objects can be built empty for Gson and the setters, or fully
 * through the fifteen-argument constructor.
 */
package com.bradavik.guransmobileapp.login.agent.pendingPolicies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PendingPolicyModel {
    @SerializedName("policyNumber")
    @Expose
    private String policyNumber;
    @SerializedName("clientId")
    @Expose
    private String clientId;
    @SerializedName("agentCode")
    @Expose
    private String agentCode;
    @SerializedName("clientName")
    @Expose
    private String clientName;
    @SerializedName("renewalDeadlineDate")
    @Expose
    private String renewalDeadlineDate;
    @SerializedName("productName")
    @Expose
    private String productName;
    /**
     * Amounts arrive as text, so callers that need arithmetic must parse them and handle values
     * that are not numbers.
     */
    @SerializedName("premiumAmount")
    @Expose
    private String premiumAmount;
    @SerializedName("installment")
    @Expose
    private String installment;
    @SerializedName("lateFee")
    @Expose
    private String lateFee;
    /**
     * The key is all lower case and must match the incoming JSON spelling exactly, or Gson leaves
     * the field null.
     */
    @SerializedName("dayselapsedsincelastduedate")
    @Expose
    private String dayselapsedsincelastduedate;
    @SerializedName("mobileNo")
    @Expose
    private String mobileNo;
    /**
     * Typed Object, so Gson fills it with its generic types, such as a String, a Double for any
     * number or a map for a nested object; callers must check the type before casting.
     */
    @SerializedName("responseCode")
    @Expose
    private Object responseCode;
    @SerializedName("responseDescription")
    @Expose
    private Object responseDescription;
    @SerializedName("id")
    @Expose
    private Object id;
    @SerializedName("extras")
    @Expose
    private Object extras;


    /**
     * Assigns fields strictly by position; eleven of the parameters are Strings, so swapped
     * arguments still compile and land in the wrong field.
     */
    public PendingPolicyModel(String policyNumber, String clientId, String agentCode, String clientName, String renewalDeadlineDate, String productName, String premiumAmount, String installment, String lateFee, String dayselapsedsincelastduedate, String mobileNo, Object responseCode, Object responseDescription, Object id, Object extras) {
        this.policyNumber = policyNumber;
        this.clientId = clientId;
        this.agentCode = agentCode;
        this.clientName = clientName;
        this.renewalDeadlineDate = renewalDeadlineDate;
        this.productName = productName;
        this.premiumAmount = premiumAmount;
        this.installment = installment;
        this.lateFee = lateFee;
        this.dayselapsedsincelastduedate = dayselapsedsincelastduedate;
        this.mobileNo = mobileNo;
        this.responseCode = responseCode;
        this.responseDescription = responseDescription;
        this.id = id;
        this.extras = extras;
    }

    /**
     * Leaves every field null, so Gson or the setters can fill the object afterwards.
     */
    public PendingPolicyModel() {

    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getAgentCode() {
        return agentCode;
    }

    public void setAgentCode(String agentCode) {
        this.agentCode = agentCode;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getRenewalDeadlineDate() {
        return renewalDeadlineDate;
    }

    public void setRenewalDeadlineDate(String renewalDeadlineDate) {
        this.renewalDeadlineDate = renewalDeadlineDate;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPremiumAmount() {
        return premiumAmount;
    }

    public void setPremiumAmount(String premiumAmount) {
        this.premiumAmount = premiumAmount;
    }

    public String getInstallment() {
        return installment;
    }

    public void setInstallment(String installment) {
        this.installment = installment;
    }

    public String getLateFee() {
        return lateFee;
    }

    public void setLateFee(String lateFee) {
        this.lateFee = lateFee;
    }

    public String getDayselapsedsincelastduedate() {
        return dayselapsedsincelastduedate;
    }

    public void setDayselapsedsincelastduedate(String dayselapsedsincelastduedate) {
        this.dayselapsedsincelastduedate = dayselapsedsincelastduedate;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    /**
     * Returns the raw Object that Gson stored, which is null when the key was absent or held JSON
     * null.
     */
    public Object getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(Object responseCode) {
        this.responseCode = responseCode;
    }

    public Object getResponseDescription() {
        return responseDescription;
    }

    public void setResponseDescription(Object responseDescription) {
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
