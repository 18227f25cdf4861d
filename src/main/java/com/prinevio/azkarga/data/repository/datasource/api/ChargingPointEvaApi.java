/*
 * Declares authenticated Retrofit POSTs that list charge points, list grouped charge points, and
 * fetch a single charge point.
 */
package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.map.ChargePointListRequest;
import com.prinevio.azkarga.data.model.map.ChargePointNewResponse;
import com.prinevio.azkarga.data.model.map.ChargePointRequest;
import com.prinevio.azkarga.data.model.map.ChargePointResponse;
import com.prinevio.azkarga.data.model.map.GroupedChargePointsListRequest;
import com.prinevio.azkarga.data.model.map.GroupedChargePointsResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ChargingPointEvaApi {
    /**
     * Same request and response types as ChargingPointApi.getChargePointsList, but sent to a
     * different path.
     */
    @POST("appchargepoint/listChargePoints")
    Call<List<ChargePointResponse>> getChargePointsList(@Header("Authorization") String authToken, @Body ChargePointListRequest body);

    @POST("appchargepoint/listGroupedChargePoints")
    Call<List<GroupedChargePointsResponse>> getGroupedChargePointsList(@Header("Authorization") String authToken,
                                                                      @Body GroupedChargePointsListRequest body);

    /**
     * Returns a list even though it takes a single ChargePointRequest, so callers must handle zero
     * or several entries.
     */
    @POST("appchargepoint/getChargePoint")
    Call<List<ChargePointNewResponse>> getChargePoint(@Header("Authorization") String authToken, @Body ChargePointRequest body);
}
