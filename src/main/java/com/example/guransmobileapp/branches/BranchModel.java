/*
 * Holds one branch as read from the branches API: Gson maps it from JSON through the
 * @SerializedName keys, and BranchAdapter displays it. The activity also builds instances from
 * cached rows using the no-arg constructor and setters. It fills only the name, address, the two
 * telephones and the email, so the other fields stay null. Each getter and setter simply reads or
 * stores its field with no checks, so any value, null included, is kept as given.
 */
package com.example.guransmobileapp.branches;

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
     * Read from the key "telephone2". The adapter shows it as the second phone number.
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
     * Typed Object so Gson accepts whatever JSON value comes under this key, such as null, a
     * string or a nested object. Gson turns a nested value into its own generic map, list or
     * primitive types.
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
     * Coordinates are kept as the strings sent in the JSON. Nothing here parses them into numbers.
     */
    @SerializedName("branchLatitude")
    @Expose
    private String branchLatitude;

    @SerializedName("branchLongitude")
    @Expose
    private String branchLongitude;

    /**
     * The empty constructor lets the activity fill an instance field by field from the cache.
     */
    public BranchModel() {

    }

    /**
     * Sets all fourteen fields in order. branchAdd comes from the JSON key "branchAddress", and
     * tel and telNep come from "telephone" and "telephone2".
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
