package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.map.ChargePointListRequest;
import com.prinevio.azkarga.data.model.map.ChargePointNewResponse;
import com.prinevio.azkarga.data.model.map.ChargePointRequest;
import com.prinevio.azkarga.data.model.map.ChargePointResponse;
import com.prinevio.azkarga.data.model.map.GroupedChargePointsListRequest;
import com.prinevio.azkarga.data.model.map.GroupedChargePointsResponse;

import java.util.List;

import unnamed.b53;
import unnamed.k63;
import unnamed.s63;
import unnamed.y63;

/**
 * Charge point lookups on the app charge point service. getChargePoint returns a list even for a
 * single-point request, so callers must handle an empty list.
 */
public interface ChargingPointEvaApi {
    @y63("appchargepoint/listChargePoints")
    b53<List<ChargePointResponse>> getChargePointsList(@s63("Authorization") String authToken, @k63 ChargePointListRequest body);

    /**
     * Grouped variant of the list, taking its own request type.
     */
    @y63("appchargepoint/listGroupedChargePoints")
    b53<List<GroupedChargePointsResponse>> getGroupedChargePointsList(@s63("Authorization") String authToken,
                                                                      @k63 GroupedChargePointsListRequest body);

    @y63("appchargepoint/getChargePoint")
    b53<List<ChargePointNewResponse>> getChargePoint(@s63("Authorization") String authToken, @k63 ChargePointRequest body);
}
