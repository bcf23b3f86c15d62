/*
 * A Realm-stored record that holds one rider id, which Gson maps to and from the JSON key
 * "riderid".
 */
package com.bradavik.guransmobileapp.Calculator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class RiderList extends RealmObject {

    @Expose
    @SerializedName("riderid")
    private String riderid;

    /**
     * Realm needs a public no-argument constructor to create instances.
     */
    public RiderList(){

    }

    public RiderList(String riderid){
        this.riderid = riderid;
    }

    public String getRiderid() {
        return riderid;
    }

    public void setRiderid(String riderid) {
        this.riderid = riderid;
    }
}
