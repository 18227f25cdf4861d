package com.prinevio.azkarga.data.mapper;

import com.prinevio.azkarga.domain.model.ChargingSpotSituation;

/**
 * Mapper to map the backend situation code of a spot to ChargingSpotSituation. A missing or
 * unknown code maps to null.
 */
public class ChargingSpotSituationDataMapper {

    public ChargingSpotSituation map(String situationCode) {
        if (situationCode != null) {
            for (ChargingSpotSituation situation : ChargingSpotSituation.values()) {
                if (situation.name().equalsIgnoreCase(situationCode)) {
                    return situation;
                }
            }
        }
        return null;
    }
}
