/*
 * Holds one policy record as Gson maps it from JSON. Each field carries the JSON key in
 * @SerializedName and is marked @Expose, and each getter and setter reads or writes its field
 * unchanged. Dates, amounts and counts are kept as Strings, so any formatting or arithmetic
 * happens in the code that reads them. Fields declared as Object take whatever JSON shape arrives.
 * The list adapter reads the display and search fields and passes a subset to the detail screen.
 */
package com.bradavik.guransmobileapp.login.customer.customerPolicies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerPolicyModel {

    @SerializedName("policyNumber")
    @Expose
    private String policyNumber;
    @SerializedName("planId")
    @Expose
    private String planId;
    /**
     * planName, clientName and policyNumber are the three values the adapter's search lowercases
     * and matches the query against.
     */
    @SerializedName("planName")
    @Expose
    private String planName;
    /**
     * Kept as text; the adapter passes it under the "term" extra without parsing.
     */
    @SerializedName("term")
    @Expose
    private String term;
    /**
     * Shown in the list row under the "Date of Commencement" label exactly as received.
     */
    @SerializedName("policyCreatedDate")
    @Expose
    private String policyCreatedDate;
    @SerializedName("clientId")
    @Expose
    private String clientId;
    @SerializedName("clientName")
    @Expose
    private String clientName;
    @SerializedName("clientMobile")
    @Expose
    private String clientMobile;
    /**
     * Declared as Object, so Gson fills it with whatever JSON shape arrives: a String, a Double
     * for any number, a Boolean, a map for an object, a list for an array, or null. Every other
     * Object field here behaves the same way.
     */
    @SerializedName("clientDob")
    @Expose
    private Object clientDob;
    @SerializedName("clientContactNumber")
    @Expose
    private String clientContactNumber;
    @SerializedName("clientEmail")
    @Expose
    private String clientEmail;
    @SerializedName("clientAddress")
    @Expose
    private String clientAddress;
    @SerializedName("proposerFirstName")
    @Expose
    private String proposerFirstName;
    @SerializedName("proposerLastName")
    @Expose
    private String proposerLastName;
    @SerializedName("proposerDob")
    @Expose
    private String proposerDob;
    @SerializedName("proposerMobile")
    @Expose
    private Object proposerMobile;
    @SerializedName("proposerPhone")
    @Expose
    private Object proposerPhone;
    /**
     * Amounts are Strings, so the adapter shows them verbatim after a fixed prefix; any arithmetic
     * needs parsing first.
     */
    @SerializedName("policySumAssured")
    @Expose
    private String policySumAssured;
    @SerializedName("policyPremium")
    @Expose
    private String policyPremium;
    /**
     * Sent to the detail screen as "paymode" without change.
     */
    @SerializedName("policyPremiumFrequency")
    @Expose
    private String policyPremiumFrequency;
    @SerializedName("premiumType")
    @Expose
    private Object premiumType;
    @SerializedName("policymaturityDate")
    @Expose
    private String policymaturityDate;
    /**
     * The only date the adapter reformats. convertTime expects month/day/year with 12-hour time
     * and an AM/PM marker, and anything it cannot parse becomes an empty string.
     */
    @SerializedName("policyPremiumNextDueDate")
    @Expose
    private String policyPremiumNextDueDate;
    /**
     * Passed on raw as "paidDate", unlike the next due date.
     */
    @SerializedName("policyPremiumLastPaidDate")
    @Expose
    private String policyPremiumLastPaidDate;
    @SerializedName("policyStatus")
    @Expose
    private String policyStatus;
    @SerializedName("agentCommission")
    @Expose
    private String agentCommission;
    @SerializedName("agentPremiumCommission")
    @Expose
    private Object agentPremiumCommission;
    @SerializedName("agentCode")
    @Expose
    private String agentCode;
    @SerializedName("agentFirstName")
    @Expose
    private String agentFirstName;
    @SerializedName("agentLastName")
    @Expose
    private String agentLastName;
    @SerializedName("agentMobile")
    @Expose
    private String agentMobile;
    @SerializedName("agentDob")
    @Expose
    private Object agentDob;
    @SerializedName("agentEmail")
    @Expose
    private String agentEmail;
    @SerializedName("agentAddress")
    @Expose
    private String agentAddress;
    @SerializedName("agentBranchCode")
    @Expose
    private String agentBranchCode;
    @SerializedName("agentBranchName")
    @Expose
    private String agentBranchName;
    /**
     * Displayed in the list row after its own text prefix.
     */
    @SerializedName("lateFee")
    @Expose
    private String lateFee;
    @SerializedName("policyCashValue")
    @Expose
    private String policyCashValue;
    /**
     * A count held as text; comparing two values as Strings orders them by characters, so "9"
     * sorts after "10".
     */
    @SerializedName("dayselapsedsincelastduedate")
    @Expose
    private String dayselapsedsincelastduedate;
    /**
     * With Object typing, a JSON array arrives as a list whose entries are maps, not typed
     * records.
     */
    @SerializedName("paymentHistoryList")
    @Expose
    private Object paymentHistoryList;
    @SerializedName("responseCode")
    @Expose
    private Object responseCode;
    @SerializedName("responseDescription")
    @Expose
    private Object responseDescription;
    /**
     * A numeric JSON id arrives as a Double, so 12 becomes 12.0 and equals(Integer.valueOf(12)) is
     * false.
     */
    @SerializedName("id")
    @Expose
    private Object id;
    @SerializedName("extras")
    @Expose
    private Object extras;

    /**
     * Gson uses this no-argument constructor, so any key missing from the JSON leaves its field
     * null.
     */
    public CustomerPolicyModel() {
    }

    /**
     * Arguments are positional in field order, and many neighbouring parameters are Strings, so
     * swapping two of them still compiles.
     */
    public CustomerPolicyModel(String policyNumber, String planId, String planName, String term, String policyCreatedDate, String clientId, String clientName, String clientMobile, Object clientDob, String clientContactNumber, String clientEmail, String clientAddress, String proposerFirstName, String proposerLastName, String proposerDob, Object proposerMobile, Object proposerPhone, String policySumAssured, String policyPremium, String policyPremiumFrequency, Object premiumType, String policymaturityDate, String policyPremiumNextDueDate, String policyPremiumLastPaidDate, String policyStatus, String agentCommission, Object agentPremiumCommission, String agentCode, String agentFirstName, String agentLastName, String agentMobile, Object agentDob, String agentEmail, String agentAddress, String agentBranchCode, String agentBranchName, String lateFee, String policyCashValue, String dayselapsedsincelastduedate, Object paymentHistoryList, Object responseCode, Object responseDescription, Object id, Object extras) {
        this.policyNumber = policyNumber;
        this.planId = planId;
        this.planName = planName;
        this.term = term;
        this.policyCreatedDate = policyCreatedDate;
        this.clientId = clientId;
        this.clientName = clientName;
        this.clientMobile = clientMobile;
        this.clientDob = clientDob;
        this.clientContactNumber = clientContactNumber;
        this.clientEmail = clientEmail;
        this.clientAddress = clientAddress;
        this.proposerFirstName = proposerFirstName;
        this.proposerLastName = proposerLastName;
        this.proposerDob = proposerDob;
        this.proposerMobile = proposerMobile;
        this.proposerPhone = proposerPhone;
        this.policySumAssured = policySumAssured;
        this.policyPremium = policyPremium;
        this.policyPremiumFrequency = policyPremiumFrequency;
        this.premiumType = premiumType;
        this.policymaturityDate = policymaturityDate;
        this.policyPremiumNextDueDate = policyPremiumNextDueDate;
        this.policyPremiumLastPaidDate = policyPremiumLastPaidDate;
        this.policyStatus = policyStatus;
        this.agentCommission = agentCommission;
        this.agentPremiumCommission = agentPremiumCommission;
        this.agentCode = agentCode;
        this.agentFirstName = agentFirstName;
        this.agentLastName = agentLastName;
        this.agentMobile = agentMobile;
        this.agentDob = agentDob;
        this.agentEmail = agentEmail;
        this.agentAddress = agentAddress;
        this.agentBranchCode = agentBranchCode;
        this.agentBranchName = agentBranchName;
        this.lateFee = lateFee;
        this.policyCashValue = policyCashValue;
        this.dayselapsedsincelastduedate = dayselapsedsincelastduedate;
        this.paymentHistoryList = paymentHistoryList;
        this.responseCode = responseCode;
        this.responseDescription = responseDescription;
        this.id = id;
        this.extras = extras;
    }

    /**
     * Returns the stored value, or null if the JSON lacked the key; the adapter's filter calls
     * toLowerCase on it directly.
     */
    public String getPolicyNumber() {
        return policyNumber;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public String getPolicyCreatedDate() {
        return policyCreatedDate;
    }

    public void setPolicyCreatedDate(String policyCreatedDate) {
        this.policyCreatedDate = policyCreatedDate;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /**
     * Read for the row's name cell, the search match and the "clientName" extra.
     */
    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getClientMobile() {
        return clientMobile;
    }

    public void setClientMobile(String clientMobile) {
        this.clientMobile = clientMobile;
    }

    public Object getClientDob() {
        return clientDob;
    }

    public void setClientDob(Object clientDob) {
        this.clientDob = clientDob;
    }

    public String getClientContactNumber() {
        return clientContactNumber;
    }

    public void setClientContactNumber(String clientContactNumber) {
        this.clientContactNumber = clientContactNumber;
    }

    public String getClientEmail() {
        return clientEmail;
    }

    public void setClientEmail(String clientEmail) {
        this.clientEmail = clientEmail;
    }

    public String getClientAddress() {
        return clientAddress;
    }

    public void setClientAddress(String clientAddress) {
        this.clientAddress = clientAddress;
    }

    public String getProposerFirstName() {
        return proposerFirstName;
    }

    public void setProposerFirstName(String proposerFirstName) {
        this.proposerFirstName = proposerFirstName;
    }

    public String getProposerLastName() {
        return proposerLastName;
    }

    public void setProposerLastName(String proposerLastName) {
        this.proposerLastName = proposerLastName;
    }

    public String getProposerDob() {
        return proposerDob;
    }

    public void setProposerDob(String proposerDob) {
        this.proposerDob = proposerDob;
    }

    public Object getProposerMobile() {
        return proposerMobile;
    }

    public void setProposerMobile(Object proposerMobile) {
        this.proposerMobile = proposerMobile;
    }

    public Object getProposerPhone() {
        return proposerPhone;
    }

    public void setProposerPhone(Object proposerPhone) {
        this.proposerPhone = proposerPhone;
    }

    /**
     * Shown in the row and passed as "sa" in the click Intent.
     */
    public String getPolicySumAssured() {
        return policySumAssured;
    }

    public void setPolicySumAssured(String policySumAssured) {
        this.policySumAssured = policySumAssured;
    }

    public String getPolicyPremium() {
        return policyPremium;
    }

    public void setPolicyPremium(String policyPremium) {
        this.policyPremium = policyPremium;
    }

    public String getPolicyPremiumFrequency() {
        return policyPremiumFrequency;
    }

    public void setPolicyPremiumFrequency(String policyPremiumFrequency) {
        this.policyPremiumFrequency = policyPremiumFrequency;
    }

    public Object getPremiumType() {
        return premiumType;
    }

    public void setPremiumType(Object premiumType) {
        this.premiumType = premiumType;
    }

    public String getPolicymaturityDate() {
        return policymaturityDate;
    }

    public void setPolicymaturityDate(String policymaturityDate) {
        this.policymaturityDate = policymaturityDate;
    }

    /**
     * Read by the adapter's click handler and passed through convertTime, which maps null to an
     * empty string.
     */
    public String getPolicyPremiumNextDueDate() {
        return policyPremiumNextDueDate;
    }

    public void setPolicyPremiumNextDueDate(String policyPremiumNextDueDate) {
        this.policyPremiumNextDueDate = policyPremiumNextDueDate;
    }

    public String getPolicyPremiumLastPaidDate() {
        return policyPremiumLastPaidDate;
    }

    public void setPolicyPremiumLastPaidDate(String policyPremiumLastPaidDate) {
        this.policyPremiumLastPaidDate = policyPremiumLastPaidDate;
    }

    public String getPolicyStatus() {
        return policyStatus;
    }

    public void setPolicyStatus(String policyStatus) {
        this.policyStatus = policyStatus;
    }

    public String getAgentCommission() {
        return agentCommission;
    }

    public void setAgentCommission(String agentCommission) {
        this.agentCommission = agentCommission;
    }

    public Object getAgentPremiumCommission() {
        return agentPremiumCommission;
    }

    public void setAgentPremiumCommission(Object agentPremiumCommission) {
        this.agentPremiumCommission = agentPremiumCommission;
    }

    public String getAgentCode() {
        return agentCode;
    }

    public void setAgentCode(String agentCode) {
        this.agentCode = agentCode;
    }

    public String getAgentFirstName() {
        return agentFirstName;
    }

    public void setAgentFirstName(String agentFirstName) {
        this.agentFirstName = agentFirstName;
    }

    public String getAgentLastName() {
        return agentLastName;
    }

    public void setAgentLastName(String agentLastName) {
        this.agentLastName = agentLastName;
    }

    public String getAgentMobile() {
        return agentMobile;
    }

    public void setAgentMobile(String agentMobile) {
        this.agentMobile = agentMobile;
    }

    public Object getAgentDob() {
        return agentDob;
    }

    public void setAgentDob(Object agentDob) {
        this.agentDob = agentDob;
    }

    public String getAgentEmail() {
        return agentEmail;
    }

    public void setAgentEmail(String agentEmail) {
        this.agentEmail = agentEmail;
    }

    public String getAgentAddress() {
        return agentAddress;
    }

    public void setAgentAddress(String agentAddress) {
        this.agentAddress = agentAddress;
    }

    public String getAgentBranchCode() {
        return agentBranchCode;
    }

    public void setAgentBranchCode(String agentBranchCode) {
        this.agentBranchCode = agentBranchCode;
    }

    public String getAgentBranchName() {
        return agentBranchName;
    }

    public void setAgentBranchName(String agentBranchName) {
        this.agentBranchName = agentBranchName;
    }

    /**
     * Shown as received in the list row; no currency or number formatting is applied.
     */
    public String getLateFee() {
        return lateFee;
    }

    public void setLateFee(String lateFee) {
        this.lateFee = lateFee;
    }

    public String getPolicyCashValue() {
        return policyCashValue;
    }

    public void setPolicyCashValue(String policyCashValue) {
        this.policyCashValue = policyCashValue;
    }

    public String getDayselapsedsincelastduedate() {
        return dayselapsedsincelastduedate;
    }

    public void setDayselapsedsincelastduedate(String dayselapsedsincelastduedate) {
        this.dayselapsedsincelastduedate = dayselapsedsincelastduedate;
    }

    /**
     * Callers must check the runtime type before casting, since the value can be any Gson shape or
     * null.
     */
    public Object getPaymentHistoryList() {
        return paymentHistoryList;
    }

    public void setPaymentHistoryList(Object paymentHistoryList) {
        this.paymentHistoryList = paymentHistoryList;
    }

    /**
     * Typed Object, so a numeric code from JSON comes back as a Double, not an Integer.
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

    /**
     * Returns whatever type Gson chose for the id; see the field for how numbers arrive.
     */
    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public Object getExtras() {
        return extras;
    }

    /**
     * Replaces the value wholesale; nothing here checks its type.
     */
    public void setExtras(Object extras) {
        this.extras = extras;
    }
}
