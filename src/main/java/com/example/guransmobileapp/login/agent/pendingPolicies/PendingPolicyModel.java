/*
 * Holds one pending-policy record as Gson maps it from JSON: each @SerializedName gives the JSON
 * key, and @Expose keeps the field when Gson is built to exclude unannotated fields. Amounts,
 * dates and day counts are stored as the strings received, with no parsing or checking.
 * responseCode, responseDescription, id and extras are typed Object so that any JSON type fits.
 * Gson can create instances through the no-argument constructor, and the other constructor sets
 * all fourteen fields at once.
 */
package com.example.guransmobileapp.login.agent.pendingPolicies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PendingPolicyModel {


    /**
     * Kept as text; a value such as "2500.00" must be parsed before any arithmetic.
     */
    @SerializedName("installment")
    @Expose
    private String installment;
    @SerializedName("lateFee")
    @Expose
    private String lateFee;
    /**
     * A day count delivered as a string; comparing it numerically needs Integer.parseInt, which
     * throws on null or non-numeric text.
     */
    @SerializedName("dayselapsedsincelastduedate")
    @Expose
    private String dayselapsedsincelastduedate;
    @SerializedName("mobileNo")
    @Expose
    private String mobileNo;
    /**
     * Declared Object, so Gson stores a JSON string as String, a number as Double and an object as
     * a map; callers must check the type before casting.
     */
    @SerializedName("responseCode")
    @Expose
    private Object responseCode;
    @SerializedName("responseDescription")
    @Expose
    private Object responseDescription;
    /**
     * As an Object, a numeric JSON id such as 7 arrives as the Double 7.0, so its toString gives
     * "7.0".
     */
    @SerializedName("id")
    @Expose
    private Object id;
    @SerializedName("extras")
    @Expose
    private Object extras;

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

    /**
     * Declared after the accessors above; Gson matches fields by key, not by position, so their
     * place in the class does not matter.
     */
    @SerializedName("policyNumber")
    @Expose
    private String policyNumber;
    @SerializedName("clientId")
    @Expose
    private String clientId;
    @SerializedName("agentCode")
    @Expose
    private String agentCode;
    /**
     * The date text is kept in whatever format the server sends; nothing here parses it.
     */
    @SerializedName("renewalDeadlineDate")
    @Expose
    private String renewalDeadlineDate;
    @SerializedName("productName")
    @Expose
    private String productName;
    @SerializedName("premiumAmount")
    @Expose
    private String premiumAmount;

    /**
     * Gson can build objects through this constructor; any key absent from the JSON leaves its
     * field null.
     */
    public PendingPolicyModel() {
    }

    /**
     * Parameters are positional and many are Strings, so swapping two arguments compiles but
     * stores values in the wrong fields; this order puts the policy fields first, unlike the
     * declaration order.
     */
    public PendingPolicyModel(String policyNumber, String clientId, String agentCode, String renewalDeadlineDate, String productName, String premiumAmount, String installment, String lateFee, String dayselapsedsincelastduedate, String mobileNo, Object responseCode, Object responseDescription, Object id, Object extras) {
        this.policyNumber = policyNumber;
        this.clientId = clientId;
        this.agentCode = agentCode;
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
}
