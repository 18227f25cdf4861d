package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.map.RechargeCurveRequest;
import com.prinevio.azkarga.data.model.map.RechargeCurveResponse;

import unnamed.b53;
import unnamed.k63;
import unnamed.s63;
import unnamed.y63;

public interface ChargingCurveApi {
    /**
     * Fetches the charging curve for the session described in the body.
     */
    @y63("apppuntorecargamap/obtenerCurvaCarga") b53<RechargeCurveResponse> getRechargeCurve(@s63("Authorization") String token, @k63 RechargeCurveRequest body);
}
