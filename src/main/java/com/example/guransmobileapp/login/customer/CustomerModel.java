/*
 * Holds one customer record as Gson maps it from JSON, each field bound to the key named in its
 * @SerializedName. Name, contact, id and count fields are typed String, while most policy and
 * agent fields, such as premium, planID, sa, fup and doc, are typed Object so that Gson accepts
 * whatever JSON type arrives for them. No value is parsed or checked: dates and counts stay as
 * text, and absent keys stay null. Gson can use the no-argument constructor, and the other one
 * sets all twenty-six fields in its own parameter order.
 */
package com.example.guransmobileapp.login.customer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerModel {


    /**
     * Being Object, this holds a String for a JSON string, a Double for a number, a Boolean, a map
     * or a list, so callers must check its type before casting.
     */
    @SerializedName("currentStatus")
    @Expose
    private Object currentStatus;
    @SerializedName("premium")
    @Expose
    private Object premium;
    /**
     * A JSON value of 12 is stored as the Double 12.0, so printing it yields "12.0" rather than
     * "12".
     */
    @SerializedName("planID")
    @Expose
    private Object planID;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("planName")
    @Expose
    private Object planName;
    @SerializedName("policyNo")
    @Expose
    private String policyNo;
    /**
     * Kept as the server's text; nothing here checks or parses the date.
     */
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("fup")
    @Expose
    private Object fup;
    @SerializedName("agentCode")
    @Expose
    private Object agentCode;
    @SerializedName("payMode")
    @Expose
    private Object payMode;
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
    @SerializedName("doc")
    @Expose
    private Object doc;
    @SerializedName("clientId")
    @Expose
    private String clientId;
    @SerializedName("mobileNo")
    @Expose
    private String mobileNo;
    @SerializedName("middleName")
    @Expose
    private String middleName;
    @SerializedName("profileUrl")
    @Expose
    private String profileUrl;
    /**
     * A count carried as text: a JSON "3" and a JSON 3 both end up as the String "3", and
     * Integer.parseInt is needed before arithmetic.
     */
    @SerializedName("policyCount")
    @Expose
    private String policyCount;
    @SerializedName("paymentCount")
    @Expose
    private String paymentCount;
    /**
     * Typed String here, whereas PendingPolicyModel declares the same key as Object, so the two
     * models read it differently.
     */
    @SerializedName("responseCode")
    @Expose
    private String responseCode;
    @SerializedName("responseDescription")
    @Expose
    private String responseDescription;
    /**
     * A numeric JSON id is read into this String field as its text, so 42 becomes "42".
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("extras")
    @Expose
    private Object extras;

    /**
     * Gson can instantiate through this constructor; every field starts null until its key is
     * read.
     */
    public CustomerModel() {
    }

    /**
     * The parameter order differs from the field order, starting with firstName, policyNo and
     * lastName, and many neighbouring parameters share a type, so arguments swapped by mistake
     * still compile.
     */
    public CustomerModel(String firstName, String policyNo, String lastName, Object doc, Object currentStatus, Object premium, Object planID, Object planName, String dob, Object fup, Object agentCode, Object payMode, Object sa, Object sex, Object age, Object agentName, String clientId, String mobileNo, String middleName, String profileUrl, String policyCount, String paymentCount, String responseCode, String responseDescription, String id, Object extras) {
        this.firstName = firstName;
        this.policyNo=policyNo;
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

    /**
     * Returns the value exactly as Gson stored it; a numeric premium comes back as a Double, not a
     * String.
     */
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
     * Takes a String although the field and getAgentName use Object, so values set here are always
     * strings while values from JSON may be of any type.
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

    public String getMobileNo() {
        return mobileNo;
    }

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
