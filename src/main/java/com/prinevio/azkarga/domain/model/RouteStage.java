package com.prinevio.azkarga.domain.model;

import com.google.gson.annotations.SerializedName;

/**
 * A Gson-mapped single leg of a route, as held in Route's stages. It pairs Float distance,
 * duration and charge time with a RouteConnector, a MapPoint destination and the station's name
 * and address. It only stores values and computes no totals, so the leg figures are not checked
 * against Route's totals.
 */
public class RouteStage {

    @SerializedName("chargeTime")
    private Float chargeTime;

    /**
     * connector is null when the JSON omits it. RouteConnector.getStandard only guards its own
     * field, so callers must null-check connector before calling it.
     */
    @SerializedName("connector")
    private RouteConnector connector;

    @SerializedName("destination")
    private MapPoint destination;

    /**
     * Float holds about seven significant digits: 16777217 cannot be stored exactly and becomes
     * 16777216. Large distances or durations may lose their last digits.
     */
    @SerializedName("distance")
    private Float distance;

    @SerializedName("duration")
    private Float duration;

    @SerializedName("idPr")
    private String idPr;

    @SerializedName("stationAddress")
    private String stationAddress;

    @SerializedName("stationName")
    private String stationName;

    /**
     * type is kept as a raw string with no mapping, unlike RouteConnector, which also carries a
     * ChargingSocketType.
     */
    @SerializedName("type")
    private String type;

    public Float getChargeTime() {
        return chargeTime;
    }

    public RouteConnector getConnector() {
        return connector;
    }

    public MapPoint getDestination() {
        return destination;
    }

    public Float getDistance() {
        return distance;
    }

    public Float getDuration() {
        return duration;
    }

    public String getIdPr() {
        return idPr;
    }

    public String getStationAddress() {
        return stationAddress;
    }

    public String getStationName() {
        return stationName;
    }

    public String getType() {
        return type;
    }

    public void setChargeTime(Float chargeTime) {
        this.chargeTime = chargeTime;
    }

    public void setConnector(RouteConnector connector) {
        this.connector = connector;
    }

    public void setDestination(MapPoint destination) {
        this.destination = destination;
    }

    public void setDistance(Float distance) {
        this.distance = distance;
    }

    public void setDuration(Float duration) {
        this.duration = duration;
    }

    public void setIdPr(String idPr) {
        this.idPr = idPr;
    }

    public void setStationAddress(String stationAddress) {
        this.stationAddress = stationAddress;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setType(String type) {
        this.type = type;
    }
}
