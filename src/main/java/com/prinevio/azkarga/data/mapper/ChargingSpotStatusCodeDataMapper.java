package com.prinevio.azkarga.data.mapper;

import com.prinevio.map.data.model.common.ChargingSpotStatusCode;

/**
 * Mapper to map the backend status code of a spot or socket to ChargingSpotStatusCode. A missing
 * or unknown code maps to OUT_OF_SERVICE.
 */
public class ChargingSpotStatusCodeDataMapper {

    public ChargingSpotStatusCode map(String statusCode) {
        ChargingSpotStatusCode code = statusCode == null ? null : ChargingSpotStatusCode.fromValue(statusCode);
        return code != null ? code : ChargingSpotStatusCode.OUT_OF_SERVICE;
    }
}
