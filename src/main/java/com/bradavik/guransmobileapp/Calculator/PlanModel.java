/*
 * Stores one insurance plan's limits as a Realm-persisted object that Gson fills from JSON, with
 * each field bound to the JSON key in its @SerializedName. Every field is a String, including the
 * sum-assured, term and age bounds, so any numeric comparison needs parsing first. Realm needs the
 * public no-argument constructor to create instances itself. The full constructor and the setters
 * fill the same twelve fields, and the getters read them back unchanged.
 */
package com.bradavik.guransmobileapp.Calculator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class PlanModel extends RealmObject {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * This is the only field whose JSON key ("title_nep") differs from its Java name.
     */
    @SerializedName("title_nep")
    @Expose
    private String titleNep;

    /**
     * Sum-assured bounds are kept as raw text, so comparing them as strings would put "9000" after
     * "10000".
     */
    @SerializedName("minSumAssured")
    @Expose
    private String minSumAssured;

    @SerializedName("maxSumAssured")
    @Expose
    private String maxSumAssured;

    /**
     * Term bounds, also text, as delivered in the JSON.
     */
    @SerializedName("minTerm")
    @Expose
    private String minTerm;

    @SerializedName("maxTerm")
    @Expose
    private String maxTerm;

    /**
     * Entry-age bounds; maxAgeAtMaturity below is a separate limit on age when the term ends.
     */
    @SerializedName("minAgeAtEntry")
    @Expose
    private String minAgeAtEntry;

    @SerializedName("maxAgeAtEntry")
    @Expose
    private String maxAgeAtEntry;

    @SerializedName("maxAgeAtMaturity")
    @Expose
    private String maxAgeAtMaturity;

    /**
     * fixedTerm and plantype are kept as text exactly as the JSON gives them.
     */
    @SerializedName("fixedTerm")
    @Expose
    private String fixedTerm;

    @SerializedName("plantype")
    @Expose
    private String plantype;


    //empty constructor

    public PlanModel() {
    }

    /**
     * Arguments map one-to-one onto fields in declaration order, and since all twelve are Strings,
     * swapping two of them still compiles.
     */
    public PlanModel(String id, String title, String titleNep, String minSumAssured, String maxSumAssured, String minTerm, String maxTerm, String minAgeAtEntry, String maxAgeAtEntry, String maxAgeAtMaturity, String fixedTerm, String plantype) {
        this.id = id;
        this.title = title;
        this.titleNep = titleNep;
        this.minSumAssured = minSumAssured;
        this.maxSumAssured = maxSumAssured;
        this.minTerm = minTerm;
        this.maxTerm = maxTerm;
        this.minAgeAtEntry = minAgeAtEntry;
        this.maxAgeAtEntry = maxAgeAtEntry;
        this.maxAgeAtMaturity = maxAgeAtMaturity;
        this.fixedTerm = fixedTerm;
        this.plantype = plantype;
    }

    //Getter and Setter

    public String getId() {
        return id;
    }

    /**
     * On an object managed by Realm, each setter must run inside a write transaction, while
     * unmanaged instances accept them freely.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleNep() {
        return titleNep;
    }

    public void setTitleNep(String titleNep) {
        this.titleNep = titleNep;
    }

    public String getMinSumAssured() {
        return minSumAssured;
    }

    public void setMinSumAssured(String minSumAssured) {
        this.minSumAssured = minSumAssured;
    }

    public String getMaxSumAssured() {
        return maxSumAssured;
    }

    public void setMaxSumAssured(String maxSumAssured) {
        this.maxSumAssured = maxSumAssured;
    }

    public String getMinTerm() {
        return minTerm;
    }

    public void setMinTerm(String minTerm) {
        this.minTerm = minTerm;
    }

    public String getMaxTerm() {
        return maxTerm;
    }

    public void setMaxTerm(String maxTerm) {
        this.maxTerm = maxTerm;
    }

    public String getMinAgeAtEntry() {
        return minAgeAtEntry;
    }

    public void setMinAgeAtEntry(String minAgeAtEntry) {
        this.minAgeAtEntry = minAgeAtEntry;
    }

    public String getMaxAgeAtEntry() {
        return maxAgeAtEntry;
    }

    public void setMaxAgeAtEntry(String maxAgeAtEntry) {
        this.maxAgeAtEntry = maxAgeAtEntry;
    }

    public String getMaxAgeAtMaturity() {
        return maxAgeAtMaturity;
    }

    public void setMaxAgeAtMaturity(String maxAgeAtMaturity) {
        this.maxAgeAtMaturity = maxAgeAtMaturity;
    }

    public String getFixedTerm() {
        return fixedTerm;
    }

    public void setFixedTerm(String fixedTerm) {
        this.fixedTerm = fixedTerm;
    }

    public String getPlantype() {
        return plantype;
    }

    public void setPlantype(String plantype) {
        this.plantype = plantype;
    }
}
