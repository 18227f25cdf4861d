/*
 * Describes one point of a recharge curve: its start time, its instant and accumulated kWh
 * consumed, and its instant power.
 */
package com.prinevio.azkarga.data.model.map;

/**
 * RechargeCurveItemResponse
 *
 *
 */
public class RechargeCurveItemResponse {

    /**
     * Boxed Double fields, so any value not set stays null instead of zero.
     */
    private Double accumulatedKwhConsumed;
    private Double instKwhConsumed;
    private Double instPower;
    /**
     * Start time is kept as a String; no parsing or format check happens here.
     */
    private String startTimeCurve;

    /**
     * Constructor to initialize object
     * @param instKwhConsumed Instant kWh consumed
     * @param startTimeCurve Curve start time
     */
    public RechargeCurveItemResponse(Double instKwhConsumed, String startTimeCurve) {
        // The constructor fills only instant kWh and start time; accumulated kWh and instant power
        // remain null until their setters are called.
        this.instKwhConsumed = instKwhConsumed;
        this.startTimeCurve = startTimeCurve;
    }

    public Double getAccumulatedKwhConsumed() {
        return accumulatedKwhConsumed;
    }

    public Double getInstKwhConsumed() {
        return instKwhConsumed;
    }

    public Double getInstPower() {
        return instPower;
    }

    public String getStartTimeCurve() {
        return startTimeCurve;
    }

    public void setAccumulatedKwhConsumed(Double accumulatedKwhConsumed) {
        this.accumulatedKwhConsumed = accumulatedKwhConsumed;
    }

    public void setInstKwhConsumed(Double instKwhConsumed) {
        this.instKwhConsumed = instKwhConsumed;
    }

    public void setInstPower(Double instPower) {
        this.instPower = instPower;
    }

    public void setStartTimeCurve(String startTimeCurve) {
        this.startTimeCurve = startTimeCurve;
    }
}
