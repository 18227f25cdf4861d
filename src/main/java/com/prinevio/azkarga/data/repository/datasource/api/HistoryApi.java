/*
 * Declares one authenticated Retrofit POST that sends a CheckHistoryRequest and parses the reply
 * into a CheckHistoryResponse.
 */
package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.movements.CheckHistoryRequest;
import com.prinevio.azkarga.data.model.movements.CheckHistoryResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface HistoryApi {
    @POST("appmismovimientos/consultarMovimientos") Call<CheckHistoryResponse> checkHistory(@Header("Authorization") String token, @Body CheckHistoryRequest body);
}
