/*
 * Declares one authenticated Retrofit POST that sends a RechargeCurveRequest and parses the reply
 * into a RechargeCurveResponse.
 */
package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.map.RechargeCurveRequest;
import com.prinevio.azkarga.data.model.map.RechargeCurveResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ChargingCurveApi {
    @POST("apppuntorecargamap/obtenerCurvaCarga") Call<RechargeCurveResponse> getRechargeCurve(@Header("Authorization") String token, @Body RechargeCurveRequest body);
}
