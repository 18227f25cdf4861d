/*
 * Declares three authenticated Retrofit POSTs: one queries the recharge in progress, one starts a
 * recharge and one finishes it. Each takes the caller's Authorization header and its own typed
 * request body.
 */
package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.operations.ProgressRechargeDetailsRequest;
import com.prinevio.azkarga.data.model.operations.ProgressRechargeDetailsResponse;
import com.prinevio.azkarga.data.model.operations.RechargeFinishRequest;
import com.prinevio.azkarga.data.model.operations.RechargeFinishResponse;
import com.prinevio.azkarga.data.model.operations.RechargeStartRequest;
import com.prinevio.azkarga.data.model.operations.RechargeStartResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ChargingApi {
    @POST("appcontroloperaciones/consultarRecargaEnCurso") Call<ProgressRechargeDetailsResponse> getProgressRechargeDetails(@Header("Authorization") String token, @Body ProgressRechargeDetailsRequest request);
    /**
     * Start and finish are separate calls with separate request types. This interface imposes no
     * order between them, so any sequencing is left to the caller.
     */
    @POST("appcontroloperaciones/comenzarRecarga") Call<RechargeStartResponse> startRecharge(@Header("Authorization") String token, @Body RechargeStartRequest body);
    @POST("appcontroloperaciones/finalizarRecarga") Call<RechargeFinishResponse> finishRecharge(@Header("Authorization") String token, @Body RechargeFinishRequest body);
}
