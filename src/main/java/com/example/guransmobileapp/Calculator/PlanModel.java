/*
 * Holds one insurance plan's limits as a Realm-persisted object whose fields Gson fills from JSON
 * keys given by each @SerializedName. Every limit (sum assured, term, entry age, maturity age,
 * fixed term) is kept as text, so callers must parse values before comparing them. Getters and
 * setters only read and write the fields.
 */
package com.example.guransmobileapp.Calculator;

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
     * The Java name differs from the JSON key "title_nep", so this annotation is what binds the
     * two; renaming the key breaks the mapping.
     */
    @SerializedName("title_nep")
    @Expose
    private String titleNep;

    /**
     * Stored as a string, so a missing or non-numeric value only fails when a caller parses it,
     * not when the JSON is read.
     */
    @SerializedName("minSumAssured")
    @Expose
    private String minSumAssured;

    @SerializedName("maxSumAssured")
    @Expose
    private String maxSumAssured;

    @SerializedName("minTerm")
    @Expose
    private String minTerm;

    @SerializedName("maxTerm")
    @Expose
    private String maxTerm;

    @SerializedName("minAgeAtEntry")
    @Expose
    private String minAgeAtEntry;

    @SerializedName("maxAgeAtEntry")
    @Expose
    private String maxAgeAtEntry;

    @SerializedName("maxAgeAtMaturity")
    @Expose
    private String maxAgeAtMaturity;

    @SerializedName("fixedTerm")
    @Expose
    private String fixedTerm;

    /**
     * The JSON key is all lowercase "plantype", unlike the camelCase keys above.
     */
    @SerializedName("plantype")
    @Expose
    private String plantype;

    /**
     * Realm needs a public no-argument constructor to build instances and proxies.
     */
    public PlanModel() {
    }

    /**
     * All twelve arguments are strings in field order, so swapping two adjacent limits compiles
     * without complaint.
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

    public String getId() {
        return id;
    }

    /**
     * On an instance managed by Realm, every setter must run inside a write transaction or Realm
     * throws.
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

    /**
     * Kept as a string like the other limits, so how a caller reads it depends entirely on the
     * parsing it applies.
     */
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
