/*
 * Holds one route as read by Gson, each field bound to the JSON key in its @SerializedName: total
 * charge time, distance and duration, a polyline string, and the list of RouteStage entries. The
 * getters and setters only store and return the references.
 */
package com.prinevio.azkarga.data.model.route;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Route {

    @SerializedName("chargeTime")
    private Float chargeTime;
    @SerializedName("distance")
    private Float distance;
    @SerializedName("duration")
    private Float duration;
    @SerializedName("polyline")
    private String polyline;
    @SerializedName("stages")
    private List<RouteStage> stages;

    public Float getChargeTime() {
        return chargeTime;
    }

    public Float getDistance() {
        return distance;
    }

    public Float getDuration() {
        return duration;
    }

    public String getPolyline() {
        return polyline;
    }

    public List<RouteStage> getStages() {
        // Returns the stored list itself, so changes made through it show up in this Route; it is
        // null if the JSON had no stages key.
        return stages;
    }

    public void setChargeTime(Float chargeTime) {
        this.chargeTime = chargeTime;
    }

    public void setDistance(Float distance) {
        this.distance = distance;
    }

    public void setDuration(Float duration) {
        this.duration = duration;
    }

    public void setPolyline(String polyline) {
        this.polyline = polyline;
    }

    public void setStages(List<RouteStage> stages) {
        this.stages = stages;
    }
}
