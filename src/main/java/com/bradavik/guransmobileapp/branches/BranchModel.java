/*
 * Holds one branch as read from JSON by Gson: a name, address, fax and manager each with a Nep
 * variant, plus two phones, email and coordinates. The adapter displays the name, address, both
 * phones and email, and the offline path in the activity fills those same fields from cached rows.
 */
package com.bradavik.guransmobileapp.branches;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BranchModel {

    @SerializedName("branchId")
    @Expose
    private String branchId;
    @SerializedName("branchName")
    @Expose
    private String branchName;
    @SerializedName("branchNameNep")
    @Expose
    private String branchNameNep;
    /**
     * Filled from the key "branchAddress"; shown by the adapter as the location and searched
     * together with the name.
     */
    @SerializedName("branchAddress")
    @Expose
    private String branchAdd;
    @SerializedName("branchAddressNep")
    @Expose
    private String branchAddNep;
    @SerializedName("telephone")
    @Expose
    private String tel;
    /**
     * Read from the key "telephone2" and shown by the adapter as the second phone number.
     */
    @SerializedName("telephone2")
    @Expose
    private String telNep;
    @SerializedName("fax")
    @Expose
    private String fax;
    @SerializedName("fax_nep")
    @Expose
    private String faxNep;
    /**
     * Typed Object, so Gson keeps whatever JSON value arrives: null, a String for a JSON string, a
     * Double for a number, or a map for a JSON object.
     */
    @SerializedName("branchManager")
    @Expose
    private Object branchMng;
    @SerializedName("branchManagerNep")
    @Expose
    private Object branchMngNep;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Coordinates are kept as the strings the JSON carries; any numeric use needs parsing first.
     */
    @SerializedName("branchLatitude")
    @Expose
    private String branchLatitude;
    @SerializedName("branchLongitude")
    @Expose
    private String branchLongitude;

    /**
     * Used by Gson to create instances, and by the offline path, which then sets the fields one by
     * one.
     */
    public BranchModel() {
    }

    /**
     * Sets all fourteen fields in declaration order; callers must keep to that order exactly,
     * since most parameters are Strings and a swap would still compile.
     */
    public BranchModel(String branchId, String branchName, String branchNameNep, String branchAdd, String branchAddNep, String tel, String telNep, String fax, String faxNep, Object branchMng, Object branchMngNep, String email, String branchLatitude, String branchLongitude) {
        this.branchId = branchId;
        this.branchName = branchName;
        this.branchNameNep = branchNameNep;
        this.branchAdd = branchAdd;
        this.branchAddNep = branchAddNep;
        this.tel = tel;
        this.telNep = telNep;
        this.fax = fax;
        this.faxNep = faxNep;
        this.branchMng = branchMng;
        this.branchMngNep = branchMngNep;
        this.email = email;
        this.branchLatitude = branchLatitude;
        this.branchLongitude = branchLongitude;
    }

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    /**
     * Read by the adapter both for display and, lower-cased, for matching search text.
     */
    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getBranchNameNep() {
        return branchNameNep;
    }

    public void setBranchNameNep(String branchNameNep) {
        this.branchNameNep = branchNameNep;
    }

    public String getBranchAdd() {
        return branchAdd;
    }

    public void setBranchAdd(String branchAdd) {
        this.branchAdd = branchAdd;
    }

    public String getBranchAddNep() {
        return branchAddNep;
    }

    public void setBranchAddNep(String branchAddNep) {
        this.branchAddNep = branchAddNep;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getTelNep() {
        return telNep;
    }

    public void setTelNep(String telNep) {
        this.telNep = telNep;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getFaxNep() {
        return faxNep;
    }

    public void setFaxNep(String faxNep) {
        this.faxNep = faxNep;
    }

    public Object getBranchMng() {
        return branchMng;
    }

    public void setBranchMng(Object branchMng) {
        this.branchMng = branchMng;
    }

    public Object getBranchMngNep() {
        return branchMngNep;
    }

    public void setBranchMngNep(Object branchMngNep) {
        this.branchMngNep = branchMngNep;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBranchLatitude() {
        return branchLatitude;
    }

    public void setBranchLatitude(String branchLatitude) {
        this.branchLatitude = branchLatitude;
    }

    public String getBranchLongitude() {
        return branchLongitude;
    }

    public void setBranchLongitude(String branchLongitude) {
        this.branchLongitude = branchLongitude;
    }
}
