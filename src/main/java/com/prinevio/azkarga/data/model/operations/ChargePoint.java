/*
 * Serializable holder for one charge point: its socket number, cpId, LocationData and CpStatus,
 * all filled in through setters after the empty constructor. Java serialization of an instance
 * succeeds only if the LocationData and CpStatus objects it holds are serializable as well.
 */
package com.prinevio.azkarga.data.model.operations;

import com.prinevio.azkarga.domain.model.LocationData;
import com.prinevio.map.data.model.common.CpStatus;

import java.io.Serializable;

public class ChargePoint implements Serializable {

    /**
     * socketNum is primitive and reads 0 until set, while the three object fields read null.
     */
    private int socketNum;
    private Long cpId;
    private LocationData locationData;
    private CpStatus cpStatus;

    public ChargePoint() {

    }

    public Long getCpId() {
        return cpId;
    }

    public CpStatus getCpStatus() {
        return cpStatus;
    }

    public LocationData getLocationData() {
        return locationData;
    }

    public int getSocketNum() {
        return socketNum;
    }

    public void setCpId(Long cpId) {
        this.cpId = cpId;
    }

    public void setCpStatus(CpStatus cpStatus) {
        this.cpStatus = cpStatus;
    }

    public void setLocationData(LocationData locationData) {
        this.locationData = locationData;
    }

    public void setSocketNum(int socketNum) {
        this.socketNum = socketNum;
    }
}
