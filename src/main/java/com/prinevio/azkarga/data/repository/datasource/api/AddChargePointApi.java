/*
 * Declares one authenticated Retrofit POST that sends an AddChargePointRequest with the caller's
 * Authorization header and returns the server's AddChargePointResponse.
 */
package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.map.AddChargePointRequest;
import com.prinevio.azkarga.data.model.map.AddChargePointResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface AddChargePointApi {

    @POST("appnotificacionespr/notificarNuevoPr")
    Call<AddChargePointResponse> addChargePoint(@Header("Authorization") String token, @Body AddChargePointRequest body);
}
