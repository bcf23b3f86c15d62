/*
 * Gson-mapped pair of one main term string and a list of paying term strings, read and written
 * under the JSON keys given in the annotations.
 */
package com.bradavik.guransmobileapp.Calculator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TermList {

    @SerializedName("mainTerm")
    @Expose
    private String mainTerm;
    @SerializedName("payingTerm")
    @Expose
    private List<String> payingTerm = null;

    public TermList(){}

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
