/*
 * Declares Retrofit requests that carry the caller's Authorization value; three POST with no body
 * to paths resolved against the base URL, and one GETs whatever URL it is given.
 */
package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.operations.CheckGetTransactionResponse;
import com.prinevio.azkarga.data.model.user.CheckCacheDataResponse;
import com.prinevio.azkarga.data.model.user.CheckNewUserDataResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface NewAccountApi {


    @POST("appcache/getCacheData")
    Call<CheckCacheDataResponse> checkCacheData(@Header("Authorization") String authorization);

    @POST("appuser/getUserData")
    Call<CheckNewUserDataResponse> checkNewUserData(@Header("Authorization") String authorization);

    @POST("appuseroperation/getTransactionInProgress")
    Call<CheckGetTransactionResponse> checkGetTransaction(@Header("Authorization") String authorization);

    @GET
    Call<ResponseBody> checkUserImage(@Header("Authorization") String authorization, @Url String downloadUrl);

}
