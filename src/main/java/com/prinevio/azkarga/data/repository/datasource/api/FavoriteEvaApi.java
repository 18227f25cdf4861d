/*
 * Its single method posts to the same listChargePoints path as
 * ChargingPointEvaApi.getChargePointsList. It uses the same request and response types but exposes
 * them under a favourites name.
 */
package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.map.ChargePointListRequest;
import com.prinevio.azkarga.data.model.map.ChargePointResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface FavoriteEvaApi {
    @POST("appchargepoint/listChargePoints")
    Call<List<ChargePointResponse>> getFavoritesList(@Header("Authorization") String token, @Body ChargePointListRequest body);
}
