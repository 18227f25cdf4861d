package com.prinevio.azkarga.domain.model;

import com.google.gson.annotations.SerializedName;
import com.prinevio.core.data.model.vehicles.VehicleWrapper;

import java.io.Serializable;

/**
 * A Serializable container that joins one RouteDataWrapper with a status string, a VehicleWrapper
 * and two plain strings, origin and destiny. Java serialization writes the nested route and
 * vehicle along with it, so those objects take part in its serialized form.
 */
public class RouteDetailFinalWrapper implements Serializable {

    // Instance Variables ----------------------------------------------------------------------------------------------
    private String destiny;
    private String origin;

    @SerializedName("route")
    private RouteDataWrapper route;

    @SerializedName("status")
    private String status;

    /**
     * When this object is Java-serialized, a non-null vehicle is written too. VehicleWrapper must
     * therefore be Serializable, or writeObject throws NotSerializableException.
     */
    @SerializedName("vehicle")
    private VehicleWrapper vehicle;


    // Getters & Setters -----------------------------------------------------------------------------------------------
    public String getDestiny() {
        return this.destiny;
    }

    public void setDestiny(String destiny) {
        this.destiny = destiny;
    }

    public String getOrigin() {
        return this.origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public RouteDataWrapper getRoute() {
        return this.route;
    }

    public void setRoute(RouteDataWrapper route) {
        this.route = route;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public VehicleWrapper getVehicle() {
        return this.vehicle;
    }

    public void setVehicle(VehicleWrapper vehicle) {
        this.vehicle = vehicle;
    }
}
