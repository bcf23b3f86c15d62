/*
 * Stores a branch in the local Realm database so the list can be shown without a network; it keeps
 * only an id, name, address, two phones and email.
 */
package com.bradavik.guransmobileapp.branches;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class BranchModelOff extends RealmObject {

    /**
     * These JSON keys differ from the ones BranchModel reads, so the two classes do not parse the
     * same payload.
     */
    @SerializedName("branch_id")
    @Expose
    private String branchId;
    @SerializedName("branch_name")
    @Expose
    private String branchName;
    @SerializedName("branch_add")
    @Expose
    private String branchLocation;
    @SerializedName("tel")
    @Expose
    private String tel1;
    @SerializedName("tel_nep")
    @Expose
    private String tel2;
    @SerializedName("email")
    @Expose
    private String branchEmail;

    public BranchModelOff(String branchId, String branchName, String branchLocation, String tel1, String tel2, String branchEmail) {
        this.branchId = branchId;
        this.branchName = branchName;
        this.branchLocation = branchLocation;
        this.tel1 = tel1;
        this.tel2 = tel2;
        this.branchEmail = branchEmail;
    }

    /**
     * Realm needs a public no-argument constructor to create managed instances, as createObject
     * does.
     */
    public BranchModelOff() {
        this.branchId = branchId;
        this.branchName = branchName;
        this.branchLocation = branchLocation;
        this.tel1 = tel1;
        this.tel2 = tel2;
        this.branchEmail = branchEmail;
    }

    public String getBranchId() {
        return branchId;
    }

    /**
     * On a managed object these accessors read and write the stored row, so setters need an open
     * write transaction on the Realm's thread.
     */
    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getBranchLocation() {
        return branchLocation;
    }

    public void setBranchLocation(String branchLocation) {
        this.branchLocation = branchLocation;
    }

    public String getTel1() {
        return tel1;
    }

    public void setTel1(String tel1) {
        this.tel1 = tel1;
    }

    public String getTel2() {
        return tel2;
    }

    public void setTel2(String tel2) {
        this.tel2 = tel2;
    }

    public String getBranchEmail() {
        return branchEmail;
    }

    public void setBranchEmail(String branchEmail) {
        this.branchEmail = branchEmail;
    }
}
