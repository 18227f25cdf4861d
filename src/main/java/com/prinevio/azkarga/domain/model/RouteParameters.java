/*
 * A Gson-mapped set of route parameters: two MapPoint ends, a modelId string and two
 * state-of-charge values. There is no logic, and every field is null until set or parsed.
 */
package com.prinevio.azkarga.domain.model;

import com.google.gson.annotations.SerializedName;

public class RouteParameters {

    @SerializedName("destination")
    private MapPoint destination;

    /**
     * finalStateOfCharge is an Integer while stateOfCharge is a Float. A start value of 45.5
     * round-trips, but the final value only accepts whole numbers such as 80, and Gson rejects
     * 80.5 here. Neither value is range-checked, so a number like 150 passes through unchanged.
     */
    @SerializedName("finalStateOfCharge")
    private Integer finalStateOfCharge;

    @SerializedName("modelId")
    private String modelId;

    @SerializedName("origin")
    private MapPoint origin;

    @SerializedName("stateOfCharge")
    private Float stateOfCharge;

    public MapPoint getDestination() {
        return destination;
    }

    public Integer getFinalStateOfCharge() {
        return finalStateOfCharge;
    }

    public String getModelId() {
        return modelId;
    }

    public MapPoint getOrigin() {
        return origin;
    }

    public Float getStateOfCharge() {
        return stateOfCharge;
    }

    public void setDestination(MapPoint destination) {
        this.destination = destination;
    }

    public void setFinalStateOfCharge(Integer finalStateOfCharge) {
        this.finalStateOfCharge = finalStateOfCharge;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public void setOrigin(MapPoint origin) {
        this.origin = origin;
    }

    public void setStateOfCharge(Float stateOfCharge) {
        this.stateOfCharge = stateOfCharge;
    }
}
