/*
 * Gson model pairing one main term with its list of paying terms, each read from the JSON key of
 * the same name.
 */
package com.example.guransmobileapp.Calculator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TermList {

    @Expose
    @SerializedName("mainTerm")
    private String mainTerm;

    /**
     * Stays null until it is set by the constructor, the setter or Gson.
     */
    @Expose
    @SerializedName("payingTerm")
    private List<String> payingTerm = null;

    public TermList(){

    }

    public TermList(String mainTerm, List<String> payingTerm) {
        this.mainTerm = mainTerm;
        this.payingTerm = payingTerm;
    }

    public String getMainTerm() {
        return mainTerm;
    }

    public void setMainTerm(String mainTerm) {
        this.mainTerm = mainTerm;
    }

    public List<String> getPayingTerm() {
        return payingTerm;
    }

    public void setPayingTerm(List<String> payingTerm) {
        this.payingTerm = payingTerm;
    }
}
