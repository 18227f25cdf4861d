/*
 * Holds one consumption value with its Date; ChargingCurve keeps a list of these, and getTime
 * returns the stored mutable Date itself rather than a copy.
 */
package com.prinevio.azkarga.domain.model;

import java.util.Date;

public class ChargingCurvePoint {

    private Double consumption;
    private Date time;


    public Double getConsumption() {
        return consumption;
    }

    public Date getTime() {
        return time;
    }

    public void setConsumption(Double consumption) {
        this.consumption = consumption;
    }

    public void setTime(Date time) {
        this.time = time;
    }
}
