package com.prinevio.azkarga.domain.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A Serializable Gson model for one stage of a route, as listed in RouteDataWrapper.stages. It has
 * the same keys as RouteStage but uses Double numbers and ConnectorWrapper and DestinationWrapper
 * in place of RouteConnector and MapPoint. No serialVersionUID is declared, so the JVM derives one
 * from the class shape, and any field change makes earlier serialized stages unreadable.
 */
public class StageWrapper implements Serializable {

    // Instance Variables ----------------------------------------------------------------------------------------------
    @SerializedName("chargeTime")
    private Double chargeTime;

    /**
     * connector and destination are written out with the stage during Java serialization. When
     * non-null, ConnectorWrapper and DestinationWrapper must be Serializable, or writeObject
     * throws NotSerializableException.
     */
    @SerializedName("connector")
    private ConnectorWrapper connector;

    @SerializedName("destination")
    private DestinationWrapper destination;

    /**
     * Double keeps about 15 to 16 significant digits, so 16777217, which a Float in RouteStage
     * would round to 16777216, is held exactly here.
     */
    @SerializedName("distance")
    private Double distance;

    @SerializedName("duration")
    private Double duration;

    /**
     * idPr and the station strings are stored raw. Null and "" are both possible and are not told
     * apart by this class.
     */
    @SerializedName("idPr")
    private String idPr;

    @SerializedName("stationAddress")
    private String stationAddress;

    @SerializedName("stationName")
    private String stationName;

    /**
     * type is a plain string with no enum mapping. Comparisons on it depend on the exact text the
     * JSON carried.
     */
    @SerializedName("type")
    private String type;


    // Getters & Setters -----------------------------------------------------------------------------------------------
    public Double getChargeTime() {
        return this.chargeTime;
    }

    public void setChargeTime(Double chargeTime) {
        this.chargeTime = chargeTime;
    }

    public ConnectorWrapper getConnector() {
        return this.connector;
    }

    public void setConnector(ConnectorWrapper connector) {
        this.connector = connector;
    }

    public DestinationWrapper getDestination() {
        return this.destination;
    }

    public void setDestination(DestinationWrapper destination) {
        this.destination = destination;
    }

    public Double getDistance() {
        return this.distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public Double getDuration() {
        return this.duration;
    }

    public void setDuration(Double duration) {
        this.duration = duration;
    }

    public String getIdPr() {
        return this.idPr;
    }

    public void setIdPr(String idPr) {
        this.idPr = idPr;
    }

    public String getStationAddress() {
        return this.stationAddress;
    }

    public void setStationAddress(String stationAddress) {
        this.stationAddress = stationAddress;
    }

    public String getStationName() {
        return this.stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
