package com.prinevio.azkarga.domain.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A Serializable Gson model of route data: whole-number chargeTime and duration, a Double
 * distance, a polyline string and a list of StageWrapper stages. It mirrors Route but uses Integer
 * and Double instead of Float. No serialVersionUID is declared, so the JVM derives one from the
 * class shape, and changing the fields breaks reading previously serialized instances.
 */
public class RouteDataWrapper implements Serializable {

    // Instance Variables ----------------------------------------------------------------------------------------------
    @SerializedName("chargeTime")
    private Integer chargeTime;

    @SerializedName("distance")
    private Double distance;

    /**
     * Like chargeTime, this is an Integer: Gson rejects a fractional JSON number such as 12.5
     * here, while distance, a Double, accepts it.
     */
    @SerializedName("duration")
    private Integer duration;

    @SerializedName("polyline")
    private String polyline;

    /**
     * The explicit null is the same as the default. The list stays null when the JSON has no
     * stages key.
     */
    @SerializedName("stages")
    private List<StageWrapper> stages = null;


    // Getters & Setters -----------------------------------------------------------------------------------------------
    public Integer getChargeTime() {
        return this.chargeTime;
    }

    public void setChargeTime(Integer chargeTime) {
        this.chargeTime = chargeTime;
    }

    public Double getDistance() {
        return this.distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public Integer getDuration() {
        return this.duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public String getPolyline() {
        return this.polyline;
    }

    public void setPolyline(String polyline) {
        this.polyline = polyline;
    }

    public List<StageWrapper> getStages() {
        return this.stages;
    }

    public void setStages(List<StageWrapper> stages) {
        this.stages = stages;
    }
}
