/*
 * Retrofit endpoint that asks the server for cache data through a POST that has no body, sending
 * only the Authorization header and parsing the reply into a CheckCacheDataResponse.
 */
package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.user.CheckCacheDataResponse;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface AppCacheApi {

    @POST("appcache/getCacheData")
    Call<CheckCacheDataResponse> checkCacheData(@Header("Authorization") String token);

}
