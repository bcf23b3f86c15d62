/*
 * Maps one payment-history record from the server's JSON with Gson. @SerializedName ties each
 * field to a JSON key, and @Expose includes every field even when Gson is configured to skip
 * unannotated ones. Amounts, dates and counts are kept as strings, so the adapter shows them as
 * text and parses only the paid date. Four fields typed Object take whatever JSON value arrives.
 * The no-argument constructor serves deserialization, and the full constructor and setters build
 * or change records by hand.
 */
package com.bradavik.guransmobileapp.login.customer.paymentHistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentHistoryModel {

    /**
     * Shown in the list as the record's identifier.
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
     * Kept as the server's text, with no parsing here.
     */
    @SerializedName("renewalDeadlineDate")
    @Expose
    private String renewalDeadlineDate;
    /**
     * The adapter expects text like "03/15/2021 02:30:00 PM". Any other shape is shown as an empty
     * date.
     */
    @SerializedName("paidDate")
    @Expose
    private String paidDate;
    @SerializedName("productName")
    @Expose
    private String productName;
    /**
     * Kept as text, so the amount displays exactly as sent, with no rounding or number formatting.
     */
    @SerializedName("premiumAmount")
    @Expose
    private String premiumAmount;
    /**
     * Shown in the slot the shared layout uses for sum assured.
     */
    @SerializedName("installment")
    @Expose
    private String installment;
    @SerializedName("lateFee")
    @Expose
    private String lateFee;
    /**
     * Gson matches keys case-sensitively, so this all-lowercase key must match the JSON exactly.
     */
    @SerializedName("dayselapsedsincelastduedate")
    @Expose
    private String dayselapsedsincelastduedate;
    /**
     * With type Object, Gson stores a JSON number as a Double, an object as a map, an array as a
     * list, and text or a boolean as the matching Java type.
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
     * Fields whose keys are absent from the JSON stay null.
     */
    public PaymentHistoryModel() {
    }

    /**
     * Ten String parameters in a row mean that swapping two arguments still compiles. The order
     * must follow the field order above.
     */
    public PaymentHistoryModel(String policyNumber, String clientId, String agentCode, String renewalDeadlineDate, String paidDate, String productName, String premiumAmount, String installment, String lateFee, String dayselapsedsincelastduedate, Object responseCode, Object responseDescription, Object id, Object extras) {
        this.policyNumber = policyNumber;
        this.clientId = clientId;
        this.agentCode = agentCode;
        this.renewalDeadlineDate = renewalDeadlineDate;
        this.paidDate = paidDate;
        this.productName = productName;
        this.premiumAmount = premiumAmount;
        this.installment = installment;
        this.lateFee = lateFee;
        this.dayselapsedsincelastduedate = dayselapsedsincelastduedate;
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


    public String getPaidDate() {
        return paidDate;
    }

    public void setPaidDate(String paidDate) {
        this.paidDate = paidDate;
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

    /**
     * Getter and setter names follow the field name exactly, including its lowercase spelling.
     */
    public String getDayselapsedsincelastduedate() {
        return dayselapsedsincelastduedate;
    }

    public void setDayselapsedsincelastduedate(String dayselapsedsincelastduedate) {
        this.dayselapsedsincelastduedate = dayselapsedsincelastduedate;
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
}
