/*
 * Groups origin and destination MapPoints, a model id and two state-of-charge values, each bound
 * to the JSON key in its @SerializedName.
 */
package com.prinevio.azkarga.data.model.route;

import com.google.gson.annotations.SerializedName;

public class RouteParameters {

    @SerializedName("destination")
    private MapPoint destination;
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
        // Every field is a boxed type or a reference, so any left unset stays null; Gson by
        // default leaves null fields out when it serializes.
        this.stateOfCharge = stateOfCharge;
    }
}
