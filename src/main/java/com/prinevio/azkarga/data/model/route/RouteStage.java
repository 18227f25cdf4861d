/*
 * Holds one entry of a Route's stages list: its distance, duration and charge time, the
 * destination point, a RouteConnector, the station's name and address, and a type string. Each
 * field is bound to a JSON key by @SerializedName and is only stored and returned by its getter
 * and setter.
 */
package com.prinevio.azkarga.data.model.route;

import com.google.gson.annotations.SerializedName;

public class RouteStage {

    @SerializedName("chargeTime")
    private Float chargeTime;
    @SerializedName("connector")
    private RouteConnector connector;
    @SerializedName("destination")
    private MapPoint destination;
    @SerializedName("distance")
    private Float distance;
    @SerializedName("duration")
    private Float duration;
    @SerializedName("stationAddress")
    private String stationAddress;
    @SerializedName("stationName")
    private String stationName;
    @SerializedName("type")
    private String type;

    public Float getChargeTime() {
        // Boxed Float, so this returns null when the key was absent, and unboxing that result
        // directly would throw a NullPointerException.
        return chargeTime;
    }

    public RouteConnector getConnector() {
        return connector;
    }

    public MapPoint getDestination() {
        return destination;
    }

    public Float getDistance() {
        return distance;
    }

    public Float getDuration() {
        return duration;
    }

    public String getStationAddress() {
        return stationAddress;
    }

    public String getStationName() {
        return stationName;
    }

    public String getType() {
        return type;
    }

    public void setChargeTime(Float chargeTime) {
        this.chargeTime = chargeTime;
    }

    public void setConnector(RouteConnector connector) {
        this.connector = connector;
    }

    public void setDestination(MapPoint destination) {
        this.destination = destination;
    }

    public void setDistance(Float distance) {
        this.distance = distance;
    }

    public void setDuration(Float duration) {
        this.duration = duration;
    }

    public void setStationAddress(String stationAddress) {
        this.stationAddress = stationAddress;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setType(String type) {
        this.type = type;
    }
}
