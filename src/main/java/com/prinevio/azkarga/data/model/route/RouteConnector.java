/*
 * Describes the connector held by a RouteStage: power and standard are read from their JSON keys,
 * while type is a ChargingSocketType with no @SerializedName.
 */
package com.prinevio.azkarga.data.model.route;

import com.google.gson.annotations.SerializedName;
import com.prinevio.azkarga.domain.model.ChargingSocketType;

public class RouteConnector {

    @SerializedName("power")
    private Double power;
    @SerializedName("standard")
    private String standard;
    private ChargingSocketType type;

    public Double getPower() {
        return power;
    }

    public String getStandard() {
        // Maps a null standard to an empty string, so callers can compare or display it without a
        // null check.
        return standard == null ? "" : standard;
    }

    public ChargingSocketType getType() {
        return type;
    }

    public void setPower(Double power) {
        this.power = power;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public void setType(ChargingSocketType type) {
        this.type = type;
    }
}
