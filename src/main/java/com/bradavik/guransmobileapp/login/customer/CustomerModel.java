/*
 * Holds one customer record as Gson reads it from JSON, with each field bound to the key named in
 * its @SerializedName. The names, policy number, dob, client id, mobile number, profile URL, the
 * two counts, the response code and description, and id are strings. planID, planName, premium,
 * currentStatus, agentCode, agentName and the other remaining fields are typed Object and take
 * whatever JSON value arrives. The object is created empty for Gson or filled by position through
 * the twenty-six-argument constructor, and every field has a plain getter and setter.
 */
package com.bradavik.guransmobileapp.login.customer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerModel {
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("policyNo")
    @Expose
    private String policyNo;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    /**
     * Object fields receive Gson's generic types: a String, a Double for any JSON number, a list,
     * a map, or null; read them with instanceof checks or toString rather than a blind cast.
     */
    @SerializedName("doc")
    @Expose
    private Object doc;
    @SerializedName("currentStatus")
    @Expose
    private Object currentStatus;
    @SerializedName("premium")
    @Expose
    private Object premium;
    @SerializedName("planID")
    @Expose
    private Object planID;
    @SerializedName("planName")
    @Expose
    private Object planName;
    /**
     * Kept as the raw text from the JSON; no date format is applied or checked here.
     */
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("fup")
    @Expose
    private Object fup;
    @SerializedName("agentCode")
    @Expose
    private Object agentCode;
    @SerializedName("payMode")
    @Expose
    private Object payMode;
    /**
     * Typed Object like its neighbours, so whether it holds text or a number depends on the JSON
     * received.
     */
    @SerializedName("sa")
    @Expose
    private Object sa;
    @SerializedName("sex")
    @Expose
    private Object sex;
    @SerializedName("age")
    @Expose
    private Object age;
    @SerializedName("agentName")
    @Expose
    private Object agentName;
    @SerializedName("clientId")
    @Expose
    private String clientId;
    @SerializedName("mobileNo")
    @Expose
    private String mobileNo;
    @SerializedName("middleName")
    @Expose
    private String middleName;

    /**
     * Stored as given; nothing here checks that it is present or that it is a well-formed URL.
     */
    @SerializedName("profileUrl")
    @Expose
    private String profileUrl;

    /**
     * Counts arrive as text, so a caller that needs a number must parse it and handle null or
     * non-numeric values.
     */
    @SerializedName("policyCount")
    @Expose
    private String policyCount;
    @SerializedName("paymentCount")
    @Expose
    private String paymentCount;
    /**
     * A String here, so callers can compare it directly with equals, but they must guard against
     * null when the key is missing.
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
    /**
     * Typed Object, so any nested JSON structure under extras is kept as Gson's generic map or
     * list.
     */
    @SerializedName("extras")
    @Expose
    private Object extras;

    /**
     * Assigns all twenty-six fields by position; many neighbouring parameters share a type, so
     * arguments in the wrong order compile without error.
     */
    public CustomerModel(String firstName, String policyNo, String lastName, Object doc, Object currentStatus, Object premium, Object planID, Object planName, String dob, Object fup, Object agentCode, Object payMode, Object sa, Object sex, Object age, Object agentName, String clientId, String mobileNo, String middleName, String profileUrl, String policyCount,  String paymentCount, String responseCode, String responseDescription, String id, Object extras) {
        this.firstName = firstName;
        this.policyNo = policyNo;
        this.lastName = lastName;
        this.doc = doc;
        this.currentStatus = currentStatus;
        this.premium = premium;
        this.planID = planID;
        this.planName = planName;
        this.dob = dob;
        this.fup = fup;
        this.agentCode = agentCode;
        this.payMode = payMode;
        this.sa = sa;
        this.sex = sex;
        this.age = age;
        this.agentName = agentName;
        this.clientId = clientId;
        this.mobileNo = mobileNo;
        this.middleName = middleName;
        this.profileUrl = profileUrl;
        this.policyCount = policyCount;
        this.paymentCount = paymentCount;
        this.responseCode = responseCode;
        this.responseDescription = responseDescription;
        this.id = id;
        this.extras = extras;
    }

    /**
     * Leaves every field null, so Gson or the setters can fill them afterwards.
     */
    public CustomerModel() {

    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public Object getDoc() {
        return doc;
    }

    public void setDoc(Object doc) {
        this.doc = doc;
    }

    public Object getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(Object currentStatus) {
        this.currentStatus = currentStatus;
    }

    public Object getPremium() {
        return premium;
    }

    public void setPremium(Object premium) {
        this.premium = premium;
    }

    public Object getPlanID() {
        return planID;
    }

    public void setPlanID(Object planID) {
        this.planID = planID;
    }

    public Object getPlanName() {
        return planName;
    }

    public void setPlanName(Object planName) {
        this.planName = planName;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public Object getFup() {
        return fup;
    }

    public void setFup(Object fup) {
        this.fup = fup;
    }

    public Object getAgentCode() {
        return agentCode;
    }

    public void setAgentCode(Object agentCode) {
        this.agentCode = agentCode;
    }

    public Object getPayMode() {
        return payMode;
    }

    public void setPayMode(Object payMode) {
        this.payMode = payMode;
    }

    public Object getSa() {
        return sa;
    }

    public void setSa(Object sa) {
        this.sa = sa;
    }

    public Object getSex() {
        return sex;
    }

    public void setSex(Object sex) {
        this.sex = sex;
    }

    public Object getAge() {
        return age;
    }

    public void setAge(Object age) {
        this.age = age;
    }

    public Object getAgentName() {
        return agentName;
    }

    /**
     * Accepts only a String, although the field and getAgentName are typed Object; Java callers
     * can store only text here, while Gson may still place any JSON type in the field.
     */
    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /**
     * Returns the stored string as it is, or null if it was never set.
     */
    public String getMobileNo() { return mobileNo; }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }


    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public void setProfileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
    }

    public String getPolicyCount() {
        return policyCount;
    }

    public void setPolicyCount(String policyCount) {
        this.policyCount = policyCount;
    }

    public String getPaymentCount() {
        return paymentCount;
    }

    public void setPaymentCount(String paymentCount) {
        this.paymentCount = paymentCount;
    }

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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Object getExtras() {
        return extras;
    }

    public void setExtras(Object extras) {
        this.extras = extras;
    }
}
