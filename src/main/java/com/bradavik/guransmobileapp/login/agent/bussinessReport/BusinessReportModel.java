/*
 * Holds one policy row for the agent's reports, filled by Gson from the JSON keys named in each
 * @SerializedName. Every field is a String, money and rates included, so values keep the text the
 * server sent, and any arithmetic or formatting is left to the reader. There are no setters. A key
 * missing from the JSON leaves its field null, and the getter returns that null.
 */
package com.bradavik.guransmobileapp.login.agent.bussinessReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A policy in the agent's business and commission reports. Dates are dd/MM/yyyy text, as the\nadapters parse them.
 */
public class BusinessReportModel {
    @SerializedName("policyNumber")
    @Expose
    private String policyNumber;
    @SerializedName("planName")
    @Expose
    private String planName;
    @SerializedName("clientName")
    @Expose
    private String clientName;
    /**
     * Sum assured, premium, commission rate and commission amount are kept as text, so parse them
     * before comparing or summing.
     */
    @SerializedName("policySumAssured")
    @Expose
    private String policySumAssured;
    @SerializedName("policyPremium")
    @Expose
    private String policyPremium;
    @SerializedName("term")
    @Expose
    private String term;
    @SerializedName("policyPremiumLastPaidDate")
    @Expose
    private String policyPremiumLastPaidDate;
    @SerializedName("policyPremiumNextDueDate")
    @Expose
    private String policyPremiumNextDueDate;
    /**
     * Frequency and instalment type are passed on exactly as the server names them; no values are
     * checked here.
     */
    @SerializedName("policyPremiumFrequency")
    @Expose
    private String policyPremiumFrequency;
    @SerializedName("instalmentType")
    @Expose
    private String instalmentType;
    @SerializedName("commissionRate")
    @Expose
    private String commissionRate;
    @SerializedName("commissionAmount")
    @Expose
    private String commissionAmount;

    public String getPolicyNumber() {
        return policyNumber;
    }

    public String getPlanName() {
        return planName;
    }

    public String getClientName() {
        return clientName;
    }

    public String getPolicySumAssured() {
        return policySumAssured;
    }

    public String getPolicyPremium() {
        return policyPremium;
    }

    public String getTerm() {
        return term;
    }

    public String getPolicyPremiumLastPaidDate() {
        return policyPremiumLastPaidDate;
    }

    public String getPolicyPremiumNextDueDate() {
        return policyPremiumNextDueDate;
    }

    public String getPolicyPremiumFrequency() {
        return policyPremiumFrequency;
    }

    public String getInstalmentType() {
        return instalmentType;
    }

    public String getCommissionRate() {
        return commissionRate;
    }

    public String getCommissionAmount() {
        return commissionAmount;
    }
}
