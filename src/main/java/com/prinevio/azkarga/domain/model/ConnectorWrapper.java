/*
 * Describes a connector by a power value, a standard string and a ChargingSocketType, and
 * implements Serializable so it can go through Java serialization.
 */
package com.prinevio.azkarga.domain.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ConnectorWrapper implements Serializable {

    @SerializedName("power")
    private Double power;
    @SerializedName("standard")
    private String standard;
    /**
     * type has no SerializedName annotation, so Gson matches it by the field name alone.
     */
    private ChargingSocketType type;

    public Double getPower() {
        return power;
    }

    public String getStandard() {
        // Gives an empty string instead of null, so callers can use String methods without a null
        // check, although the field itself may still hold null.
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
