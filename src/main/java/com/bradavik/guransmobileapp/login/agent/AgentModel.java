/*
 * Holds one agent record as Gson maps it from JSON, with each field bound to the key named in its
 * @SerializedName annotation, along with the response code and description that arrive in the same
 * object. Every field is a String except agentHierachy, which is a list of AgentHierachy entries.
 * Instances come either from Gson, through the no-argument constructor, or from the all-fields
 * constructor, and are then read through getters. Most getters are declared to return Object even
 * though the field is a String, so a caller needs a cast or toString to use String methods.
 * getResponseCode, getResponseDescription and getAgentHierachy return their own types.
 */
package com.bradavik.guransmobileapp.login.agent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bradavik.guransmobileapp.login.agent.hierarchyReport.AgentHierachy;

import java.util.List;

public class AgentModel {
    /**
     * Lets Gson create an empty instance and then fill its fields by reflection; any key missing
     * from the JSON leaves its field null.
     */
    public AgentModel() {
    }

    /**
     * The JSON key and the field name match here and in most fields below, but the annotation is
     * what fixes the key, so renaming the field alone does not change the mapping.
     */
    @SerializedName("agentCode")
    @Expose
    private String agentCode;
    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("licenseNumber")
    @Expose
    private String licenseNumber;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("firstname")
    @Expose
    private String firstname;
    @SerializedName("middleName")
    @Expose
    private String middleName;
    @SerializedName("lastname")
    @Expose
    private String lastname;
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("branchCode")
    @Expose
    private String branchCode;
    @SerializedName("branchName")
    @Expose
    private String branchName;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("designation")
    @Expose
    private String designation;
    @SerializedName("licenseIssueDate")
    @Expose
    private String licenseIssueDate;
    @SerializedName("bankAccount")
    @Expose
    private String bankAccount;
    @SerializedName("bankName")
    @Expose
    private String bankName;
    @SerializedName("agentStatus")
    @Expose
    private String agentStatus;
    @SerializedName("parentAgentCode")
    @Expose
    private String parentAgentCode;
    @SerializedName("agentSuperiorId")
    @Expose
    private String agentSuperiorId;
    @SerializedName("parentAgentName")
    @Expose
    private String parentAgentName;
    /**
     * Kept as a String, so Gson stores a numeric JSON value as its text; callers must parse it
     * before doing any arithmetic.
     */
    @SerializedName("businessCount")
    @Expose
    private String businessCount;
    @SerializedName("agentCount")
    @Expose
    private String agentCount;
    @SerializedName("agentHierachy")
    @Expose
    private List<AgentHierachy> agentHierachy;
    /**
     * Comes in the same object as the agent data, so a single AgentModel can carry a result code
     * while some or all agent fields are null.
     */
    @SerializedName("responseCode")
    @Expose
    private String responseCode;
    @SerializedName("responseDescription")
    @Expose
    private String responseDescription;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("extra")
    @Expose
    private String extra;

    /**
     * Assigns all 27 fields in declaration order. Since 26 of the parameters are Strings, swapping
     * two adjacent arguments still compiles, so pass values strictly by position.
     */
    public AgentModel(String agentCode, String mobileNumber, String licenseNumber, String status, String firstname, String middleName, String lastname, String dob, String email, String branchCode, String branchName, String address, String designation, String licenseIssueDate, String bankAccount, String bankName, String agentStatus, String parentAgentCode, String agentSuperiorId, String parentAgentName, String businessCount, String agentCount, List<AgentHierachy> agentHierachy, String responseCode, String responseDescription, String id, String extra) {
        this.agentCode = agentCode;
        this.mobileNumber = mobileNumber;
        this.licenseNumber = licenseNumber;
        this.status = status;
        this.firstname = firstname;
        this.middleName = middleName;
        this.lastname = lastname;
        this.dob = dob;
        this.email = email;
        this.branchCode = branchCode;
        this.branchName = branchName;
        this.address = address;
        this.designation = designation;
        this.licenseIssueDate = licenseIssueDate;
        this.bankAccount = bankAccount;
        this.bankName = bankName;
        this.agentStatus = agentStatus;
        this.parentAgentCode = parentAgentCode;
        this.agentSuperiorId = agentSuperiorId;
        this.parentAgentName = parentAgentName;
        this.businessCount = businessCount;
        this.agentCount = agentCount;
        this.agentHierachy = agentHierachy;
        this.responseCode = responseCode;
        this.responseDescription = responseDescription;
        this.id = id;
        this.extra = extra;
    }


    /**
     * Returns the String field typed as Object. A caller needing String methods must cast it or
     * call toString, and toString throws on a null field. The same holds for each Object-typed
     * getter below.
     */
    public Object getAgentCode() {
        return agentCode;
    }

    public void setAgentCode(String agentCode) {
        this.agentCode = agentCode;
    }

    public Object getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public Object getLicenseNumber() {
        return licenseNumber;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public Object getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Object getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public Object getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public Object getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public Object getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public Object getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Object getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public Object getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public Object getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Object getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public Object getLicenseIssueDate() {
        return licenseIssueDate;
    }

    public void setLicenseIssueDate(String licenseIssueDate) {
        this.licenseIssueDate = licenseIssueDate;
    }

    public Object getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public Object getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public Object getAgentStatus() {
        return agentStatus;
    }

    public void setAgentStatus(String agentStatus) {
        this.agentStatus = agentStatus;
    }

    public Object getParentAgentCode() {
        return parentAgentCode;
    }

    public void setParentAgentCode(String parentAgentCode) {
        this.parentAgentCode = parentAgentCode;
    }

    public Object getAgentSuperiorId() {
        return agentSuperiorId;
    }

    public void setAgentSuperiorId(String agentSuperiorId) {
        this.agentSuperiorId = agentSuperiorId;
    }

    public Object getParentAgentName() {
        return parentAgentName;
    }

    public void setParentAgentName(String parentAgentName) {
        this.parentAgentName = parentAgentName;
    }

    public Object getBusinessCount() {
        return businessCount;
    }

    public void setBusinessCount(String businessCount) {
        this.businessCount = businessCount;
    }

    public Object getAgentCount() {
        return agentCount;
    }

    public void setAgentCount(String agentCount) {
        this.agentCount = agentCount;
    }

    /**
     * Returns the stored list itself, not a copy, so any change a caller makes to it also shows in
     * this model.
     */
    public List<AgentHierachy> getAgentHierachy() {
        return agentHierachy;
    }

    public void setAgentHierachy(List<AgentHierachy> agentHierachy) {
        this.agentHierachy = agentHierachy;
    }

    /**
     * Typed as String, unlike most getters here, so callers can call equals on it without a cast;
     * it is null when the key was absent.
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

    /**
     * Like the other Object getters, this returns the raw String id, while the setter takes a
     * String, so reads and writes use different declared types.
     */
    public Object getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

}
