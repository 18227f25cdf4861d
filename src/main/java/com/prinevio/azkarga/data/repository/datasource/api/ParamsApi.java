/*
 * Declares one authorized Retrofit POST that sends a RechargeParametersRequest body and parses the
 * reply.
 */
package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.operations.RechargeParametersRequest;
import com.prinevio.azkarga.data.model.operations.RechargeParametersResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ParamsApi {

    /**
     * This annotation only affects static checks on the long line below and has no effect at
     * runtime.
     */
    @SuppressWarnings("LineLength")
    @POST("appcontroloperaciones/obtenerParametrosRecarga")
    Call<RechargeParametersResponse> getRechargeParameters(@Header("Authorization") String authorization, @Body RechargeParametersRequest rechargeParametersRequest);

}
