/*
 * Holds self, downline and overall policy counts and business totals, mapped by Gson from the JSON
 * keys named in each @SerializedName annotation. All eight values are Strings, so numeric JSON
 * arrives as text and any sum or comparison needs parsing first. The only constructor takes every
 * value, in the order the fields are declared.
 */
package com.bradavik.guransmobileapp.login.agent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Has no no-argument constructor, so Gson builds instances without running a constructor, and
 * fields whose keys are missing stay null.
 */
public class DashboardCount {

    @SerializedName("downlineAgentCount")
    @Expose
    private String downlineAgentCount;
    @SerializedName("selfPolicyCount")
    @Expose
    private String selfPolicyCount;
    @SerializedName("downlinePolicyCount")
    @Expose
    private String downlinePolicyCount;
    @SerializedName("downlineActiveAgentCount")
    @Expose
    private String downlineActiveAgentCount;
    @SerializedName("selfTotalBusiness")
    @Expose
    private String selfTotalBusiness;
    @SerializedName("downlineTotalBusiness")
    @Expose
    private String downlineTotalBusiness;
    /**
     * Received as its own value. Nothing here derives it from selfTotalBusiness and
     * downlineTotalBusiness, so it equals their sum only if the server sends it that way.
     */
    @SerializedName("totalBusiness")
    @Expose
    private String totalBusiness;
    @SerializedName("totalPolicyCount")
    @Expose
    private String totalPolicyCount;

    /**
     * All eight parameters are Strings, so the compiler cannot catch arguments passed in the wrong
     * order; keep them in declaration order.
     */
    public DashboardCount(String downlineAgentCount, String selfPolicyCount, String downlinePolicyCount, String downlineActiveAgentCount, String selfTotalBusiness, String downlineTotalBusiness, String totalBusiness, String totalPolicyCount) {
        this.downlineAgentCount = downlineAgentCount;
        this.selfPolicyCount = selfPolicyCount;
        this.downlinePolicyCount = downlinePolicyCount;
        this.downlineActiveAgentCount = downlineActiveAgentCount;
        this.selfTotalBusiness = selfTotalBusiness;
        this.downlineTotalBusiness = downlineTotalBusiness;
        this.totalBusiness = totalBusiness;
        this.totalPolicyCount = totalPolicyCount;
    }

    /**
     * Returns the text exactly as stored, possibly null; parse it, for example with
     * Integer.parseInt, before counting with it.
     */
    public String getDownlineAgentCount() {
        return downlineAgentCount;
    }

    public void setDownlineAgentCount(String downlineAgentCount) {
        this.downlineAgentCount = downlineAgentCount;
    }

    public String getSelfPolicyCount() {
        return selfPolicyCount;
    }

    public void setSelfPolicyCount(String selfPolicyCount) {
        this.selfPolicyCount = selfPolicyCount;
    }

    public String getDownlinePolicyCount() {
        return downlinePolicyCount;
    }

    public void setDownlinePolicyCount(String downlinePolicyCount) {
        this.downlinePolicyCount = downlinePolicyCount;
    }

    public String getDownlineActiveAgentCount() {
        return downlineActiveAgentCount;
    }

    public void setDownlineActiveAgentCount(String downlineActiveAgentCount) {
        this.downlineActiveAgentCount = downlineActiveAgentCount;
    }

    public String getSelfTotalBusiness() {
        return selfTotalBusiness;
    }

    public void setSelfTotalBusiness(String selfTotalBusiness) {
        this.selfTotalBusiness = selfTotalBusiness;
    }

    public String getDownlineTotalBusiness() {
        return downlineTotalBusiness;
    }

    public void setDownlineTotalBusiness(String downlineTotalBusiness) {
        this.downlineTotalBusiness = downlineTotalBusiness;
    }

    public String getTotalBusiness() {
        return totalBusiness;
    }

    public void setTotalBusiness(String totalBusiness) {
        this.totalBusiness = totalBusiness;
    }

    public String getTotalPolicyCount() {
        return totalPolicyCount;
    }

    public void setTotalPolicyCount(String totalPolicyCount) {
        this.totalPolicyCount = totalPolicyCount;
    }

}
