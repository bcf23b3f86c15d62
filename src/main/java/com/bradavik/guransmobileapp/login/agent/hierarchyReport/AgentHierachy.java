/*
 * Serves as both a Gson target and a Realm table. Gson fills the seven String fields from the keys
 * named in @SerializedName, and Realm stores them as columns. A managed Realm object is read and
 * written through the getter and setter pairs, so any new field needs both.
 */
package com.bradavik.guransmobileapp.login.agent.hierarchyReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * An agent below the logged-in agent, as verifyagent lists it under agentHierachy. AgentFragment
 * copies each one into Realm for the hierarchy report.
 */
public class AgentHierachy extends RealmObject {
    /**
     * No field is marked as a primary key, so Realm does not stop two rows with the same agentCode
     * from being stored.
     */
    @SerializedName("agentCode")
    @Expose
    private String agentCode;
    @SerializedName("firstname")
    @Expose
    private String firstname;
    @SerializedName("lastname")
    @Expose
    private String lastname;
    @SerializedName("branchCode")
    @Expose
    private String branchCode;
    @SerializedName("branchName")
    @Expose
    private String branchName;
    @SerializedName("address")
    @Expose
    private String address;
    /**
     * The date of birth is kept as the text the server sends, and its format is not checked.
     */
    @SerializedName("dob")
    @Expose
    private String dob;

    public String getAgentCode() {
        return agentCode;
    }

    public void setAgentCode(String agentCode) {
        this.agentCode = agentCode;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }
}
