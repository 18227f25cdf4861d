/*
 * Holds a recharge curve: the list of curve points plus the overall start time, end time and total
 * kWh consumed.
 */
package com.prinevio.azkarga.data.model.map;

import java.util.List;

/**
 * RechargeCurveResponse
 *
 *
 */

public class RechargeCurveResponse {

    /**
     * Stays null until setRechargeCurveList is called; the setter and getter names differ but both
     * use this field.
     */
    private List<RechargeCurveItemResponse> listRechargeCurve;
    private String endTime;
    private Double kwhConsumed;
    private String startTime;

    public String getEndTime() {
        return endTime;
    }

    public Double getKwhConsumed() {
        return kwhConsumed;
    }

    public List<RechargeCurveItemResponse> getListRechargeCurve() {
        return listRechargeCurve;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Stores the string exactly as given; the parameter name mentions milliseconds but no
     * conversion takes place.
     */
    public void setEndTime(String endTimeInMillis) {
        this.endTime = endTimeInMillis;
    }

    public void setKwhConsumed(Double kwhConsumed) {
        this.kwhConsumed = kwhConsumed;
    }

    public void setRechargeCurveList(List<RechargeCurveItemResponse> rechargeCurveList) {
        this.listRechargeCurve = rechargeCurveList;
    }

    public void setStartTime(String startTimeInMillis) {
        this.startTime = startTimeInMillis;
    }

}
