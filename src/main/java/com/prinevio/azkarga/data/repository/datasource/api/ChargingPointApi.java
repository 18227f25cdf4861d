/*
 * Declares two authenticated Retrofit POSTs: one lists charge points for a ChargePointListRequest,
 * and one fetches the details of a physical socket.
 */
package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.map.ChargePointListRequest;
import com.prinevio.azkarga.data.model.map.ChargePointResponse;
import com.prinevio.azkarga.data.model.map.PhysicalSocketDetailsRR;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ChargingPointApi {
    @POST("apppuntorecargamap/listarPuntosRecarga") Call<List<ChargePointResponse>> getChargePointsList(@Header("Authorization") String token, @Body ChargePointListRequest body);
    /**
     * PhysicalSocketDetailsRR is both the request body and the response type.
     */
    @POST("apppuntorecargamap/obtenerDetalleTomaFisica") Call<PhysicalSocketDetailsRR> getPhysicalSocketDetails(@Header("Authorization") String token, @Body PhysicalSocketDetailsRR request);
}
