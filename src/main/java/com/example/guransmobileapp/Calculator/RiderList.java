/*
 * Realm-stored model holding one rider ID, mapped by Gson to the JSON key "riderid".
 */
package com.example.guransmobileapp.Calculator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class RiderList extends RealmObject {

    /**
     * Realm needs a public no-argument constructor to create instances.
     */
    public RiderList(){

    }

    public RiderList(String riderid) {
        this.riderid = riderid;
    }

    @Expose
    @SerializedName("riderid")
    private String riderid;

    public String getRiderid() {
        return riderid;
    }

    public void setRiderid(String riderid) {
        this.riderid = riderid;
    }

}
