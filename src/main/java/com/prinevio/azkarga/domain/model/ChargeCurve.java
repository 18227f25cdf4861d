/*
 * Pairs a battery level with an instantaneous power value as nullable Doubles; unboxing either
 * getter's result into a double throws NullPointerException while it is unset.
 */
package com.prinevio.azkarga.domain.model;

public class ChargeCurve {

    private Double batteryLevel;
    private Double instPower;


    public Double getBatteryLevel() {
        return batteryLevel;
    }

    public Double getInstPower() {
        return instPower;
    }

    public void setBatteryLevel(Double batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public void setInstPower(Double instPower) {
        this.instPower = instPower;
    }
}
