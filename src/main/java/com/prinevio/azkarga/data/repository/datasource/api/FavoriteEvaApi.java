package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.map.ChargePointListRequest;
import com.prinevio.azkarga.data.model.map.ChargePointResponse;

import java.util.List;

import unnamed.b53;
import unnamed.k63;
import unnamed.s63;
import unnamed.y63;

/**
 * Favourites are read from the same path as the charge point list in ChargingPointEvaApi, with the
 * filtering carried in the request body.
 */
public interface FavoriteEvaApi {
    @y63("appchargepoint/listChargePoints")
    b53<List<ChargePointResponse>> getFavoritesList(@s63("Authorization") String token, @k63 ChargePointListRequest body);
}
