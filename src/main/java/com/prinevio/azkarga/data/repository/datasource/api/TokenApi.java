/*
 * Declares one Retrofit POST with no Authorization header that sends a TokenRefreshRR body and
 * parses the reply into the same type.
 */
package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.token.TokenRefreshRR;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TokenApi {

    @POST("appusuario/refreshToken")
    Call<TokenRefreshRR> refreshToken(@Body TokenRefreshRR tokenRefreshRR);

}
