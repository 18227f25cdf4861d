/*
 * Declares authenticated Retrofit POSTs for movement lists and recharge details. Four of the five
 * methods target the same getRechargeDetail path and all return RechargeDetailsEvaResponse. Those
 * four differ only in the request type they serialize as the body.
 */
package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.movements.MovementsListEvaRequest;
import com.prinevio.azkarga.data.model.movements.MovementsListEvaResponse;
import com.prinevio.azkarga.data.model.operations.RechargeDetailsEvaRequest;
import com.prinevio.azkarga.data.model.operations.RechargeDetailsEvaResponse;
import com.prinevio.azkarga.data.model.operations.RechargeDetailsIbdEvaRequest;
import com.prinevio.azkarga.data.model.operations.RechargeInProgressDetailEvaRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ChargingEvaApi {
    @POST("appuseroperation/getListMovements")
    Call<MovementsListEvaResponse> getListMovements(@Header("Authorization") String token, @Body MovementsListEvaRequest body);

    /**
     * getRechargeResum and getRechargeDetails share both the path and the request type, so the
     * same body produces the same request through either method.
     */
    @POST("appuseroperation/getRechargeDetail")
    Call<RechargeDetailsEvaResponse> getRechargeResum(@Header("Authorization") String token, @Body RechargeDetailsEvaRequest body);

    /**
     * The in-progress variant sends a RechargeInProgressDetailEvaRequest, so its JSON fields
     * follow that class rather than RechargeDetailsEvaRequest.
     */
    @POST("appuseroperation/getRechargeDetail")
    Call<RechargeDetailsEvaResponse> getRechargeInProgressDetails(@Header("Authorization") String token,
        @Body RechargeInProgressDetailEvaRequest body);

    @POST("appuseroperation/getRechargeDetail")
    Call<RechargeDetailsEvaResponse> getRechargeDetails(@Header("Authorization") String authToken, @Body RechargeDetailsEvaRequest body);

    /**
     * This variant sends a RechargeDetailsIbdEvaRequest body to the same path.
     */
    @POST("appuseroperation/getRechargeDetail")
    Call<RechargeDetailsEvaResponse> getRechargeIbdDetails(@Header("Authorization") String authToken, @Body RechargeDetailsIbdEvaRequest body);

}
