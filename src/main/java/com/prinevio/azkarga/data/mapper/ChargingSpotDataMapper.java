/*
 * Converts a ChargePointNewResponse into a domain ChargingSpot by delegating to ChargingSpotUtils,
 * first for the top-level fields and then for the socket groups.
 */
package com.prinevio.azkarga.data.mapper;

import com.prinevio.azkarga.data.model.map.ChargePointNewResponse;
import com.prinevio.azkarga.data.model.map.util.ChargingSpotUtils;
import com.prinevio.azkarga.domain.model.ChargingSpot;

public class ChargingSpotDataMapper {

    /**
     * The three sub-mappers are built once per instance and reused on every map call. The
     * status-code mapper is passed to both steps.
     */
    private ChargingSpotStatusCodeDataMapper chargingSpotStatusCodeDataMapper = new ChargingSpotStatusCodeDataMapper();
    private ChargingSpotSituationDataMapper chargingSpotSituationDataMapper = new ChargingSpotSituationDataMapper();
    private ChargingSocketTypeDataMapper chargingSocketTypeDataMapper = new ChargingSocketTypeDataMapper();

    public ChargingSpot map(ChargePointNewResponse chargePointResponse) {
        // A null response gives an empty ChargingSpot rather than null, so callers get an object
        // either way.
        if (chargePointResponse == null) {
            return new ChargingSpot();
        }

        ChargingSpot chargingSpot = new ChargingSpot();
        ChargingSpotUtils.mapFirstLevel(chargingSpot, chargePointResponse, chargingSpotStatusCodeDataMapper, chargingSpotSituationDataMapper);
        ChargingSpotUtils.mapChargingSocketGroupList(chargingSpot, chargePointResponse, chargingSocketTypeDataMapper, chargingSpotStatusCodeDataMapper);
        return chargingSpot;
    }

}
