/*
 * Holds one payment history entry as Gson reads it from the server's JSON. Each field is bound by
 * @SerializedName to the JSON key of the same name, and all six fields are strings, amounts and
 * the date included, so they reach PaymentHistoryAdapter as they were received. @Expose only
 * matters when Gson is built to exclude fields that lack it.
 */
package com.example.guransmobileapp.login.customer.paymentHistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentHistoryModel {

    @SerializedName("policyNumber")
    @Expose
    private String policyNumber;
    /**
     * The adapter parses this text as a month/day/year 12-hour timestamp and shows it as
     * year-month-day.
     */
    @SerializedName("renewalDeadlineDate")
    @Expose
    private String renewalDeadlineDate;
    @SerializedName("productName")
    @Expose
    private String productName;
    /**
     * Kept as text, so the adapter displays it exactly as sent after the currency prefix.
     */
    @SerializedName("premiumAmount")
    @Expose
    private String premiumAmount;
    /**
     * Displayed in the sum-assured slot of the row, under the "Installment" caption.
     */
    @SerializedName("installment")
    @Expose
    private String installment;
    @SerializedName("lateFee")
    @Expose
    private String lateFee;

    /**
     * Gson can build an instance without calling this constructor, so deserialized fields come
     * straight from the JSON keys.
     */
    public PaymentHistoryModel(String policyNumber, String renewalDeadlineDate, String productName, String premiumAmount, String installment, String lateFee) {
        this.policyNumber = policyNumber;
        this.renewalDeadlineDate = renewalDeadlineDate;
        this.productName = productName;
        this.premiumAmount = premiumAmount;
        this.installment = installment;
        this.lateFee = lateFee;
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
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

}
