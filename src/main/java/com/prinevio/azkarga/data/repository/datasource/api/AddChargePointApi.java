package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.map.AddChargePointRequest;
import com.prinevio.azkarga.data.model.map.AddChargePointResponse;

import unnamed.b53;
import unnamed.k63;
import unnamed.s63;
import unnamed.y63;

/**
 * Notifies the server about a new charge point proposed by the user.
 */
public interface AddChargePointApi {

    @y63("appnotificacionespr/notificarNuevoPr")
    b53<AddChargePointResponse> addChargePoint(@s63("Authorization") String token, @k63 AddChargePointRequest body);
}
