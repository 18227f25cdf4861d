/*
 * Serializable holder tying a cpId to its CpStatus, LocationData and socketNum, set and read
 * through plain accessors with no checks. Java serialization with a non-null cpStatus or
 * locationData succeeds only if those types are serializable too.
 */
package com.prinevio.azkarga.data.model.operations;

import com.prinevio.map.data.model.common.CpStatus;
import com.prinevio.azkarga.domain.model.LocationData;

import java.io.Serializable;

public class NewChargePoint implements Serializable {

    private Long cpId;
    private CpStatus cpStatus;
    private LocationData locationData;
    /**
     * Primitive int, so it starts at 0 rather than null.
     */
    private int socketNum;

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
