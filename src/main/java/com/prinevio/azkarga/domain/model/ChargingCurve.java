/*
 * Bundles a Charging, a list of ChargingCurvePoint entries, a Double consumption and start and end
 * Dates, with plain accessors and no checks.
 */
package com.prinevio.azkarga.domain.model;

import java.util.Date;
import java.util.List;

public class ChargingCurve {

    private Charging charging;
    /**
     * The list is stored and returned as the same reference, so later changes a caller makes to it
     * are seen by this object. Nothing orders the points or checks them against startAt and endAt.
     */
    private List<ChargingCurvePoint> chargingCurvePoints;

    private Double consumption;
    /**
     * Date is mutable and both accessors hand over the same object, so modifying a returned Date
     * alters this curve's value; nothing checks that endAt follows startAt.
     */
    private Date endAt;
    private Date startAt;


    public Charging getCharging() {
        return charging;
    }

    public List<ChargingCurvePoint> getChargingCurvePoints() {
        return chargingCurvePoints;
    }

    public Double getConsumption() {
        return consumption;
    }

    public Date getEndAt() {
        return endAt;
    }

    public Date getStartAt() {
        return startAt;
    }

    public void setCharging(Charging charging) {
        this.charging = charging;
    }

    public void setChargingCurvePoints(List<ChargingCurvePoint> chargingCurvePoints) {
        this.chargingCurvePoints = chargingCurvePoints;
    }

    public void setConsumption(Double consumption) {
        this.consumption = consumption;
    }

    public void setEndAt(Date endAt) {
        this.endAt = endAt;
    }

    public void setStartAt(Date startAt) {
        this.startAt = startAt;
    }
}
