/*
 * Retrofit interface with a single suspending GET to /users/refresh-token; it takes no token
 * argument, so any credential has to be attached elsewhere, such as by RefreshTokenInterceptor.
 */
package com.privorio.auth_sdk.data.api;

import com.privorio.auth_sdk.data.api.model.BaseResponse;
import com.privorio.auth_sdk.data.api.model.response.OAuthResponse;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;

public interface PrivorioRefreshTokenApi {
    @GET("/users/refresh-token")
    Object refreshToken(Continuation<? super Response<BaseResponse<OAuthResponse>>> continuation);
}
