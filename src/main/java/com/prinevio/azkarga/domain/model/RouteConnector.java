/*
 * A Gson-mapped charging connector holding a power value, a standard string and a
 * ChargingSocketType. Only power and standard carry @SerializedName.
 */
package com.prinevio.azkarga.domain.model;

import com.google.gson.annotations.SerializedName;

public class RouteConnector {

    @SerializedName("power")
    private Double power;

    @SerializedName("standard")
    private String standard;

    private ChargingSocketType type;

    public Double getPower() {
        return power;
    }

    /**
     * Turns a stored null into "", so a connector parsed without a standard key yields "" here.
     * setStandard(null) still stores null; only this getter hides it.
     */
    public String getStandard() {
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
