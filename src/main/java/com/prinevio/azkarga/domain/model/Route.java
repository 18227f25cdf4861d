package com.prinevio.azkarga.domain.model;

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

    /**
     * Stays null unless the JSON contains a stages key or setStages is called. Callers that
     * iterate it must check for null first.
     */
    @SerializedName("stages")
    private List<RouteStage> stages;

    public Float getChargeTime() {
        return chargeTime;
    }

    public Float getDistance() {
        return distance;
    }

    /**
     * The Float totals are null when their keys are absent from the JSON, so unboxing them without
     * a check can throw NullPointerException.
     */
    public Float getDuration() {
        return duration;
    }

    public String getPolyline() {
        return polyline;
    }

    public List<RouteStage> getStages() {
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
