package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.map.ChargePointListRequest;
import com.prinevio.azkarga.data.model.map.ChargePointResponse;
import com.prinevio.azkarga.data.model.map.PhysicalSocketDetailsRR;

import java.util.List;

import unnamed.b53;
import unnamed.k63;
import unnamed.s63;
import unnamed.y63;

/**
 * Charge point list and physical socket lookup on the map service.
 */
public interface ChargingPointApi {
    @y63("apppuntorecargamap/listarPuntosRecarga") b53<List<ChargePointResponse>> getChargePointsList(@s63("Authorization") String token, @k63 ChargePointListRequest body);
    /**
     * The same DTO type carries both the request and the response.
     */
    @y63("apppuntorecargamap/obtenerDetalleTomaFisica") b53<PhysicalSocketDetailsRR> getPhysicalSocketDetails(@s63("Authorization") String token, @k63 PhysicalSocketDetailsRR request);
}
