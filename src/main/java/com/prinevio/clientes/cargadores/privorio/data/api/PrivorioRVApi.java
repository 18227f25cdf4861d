/*
 * Retrofit calls to register, log in and authenticate a user; all post JSON and return a
 * UserResponse.
 */
package com.prinevio.clientes.cargadores.privorio.data.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import unnamed.UserRequest;
import unnamed.UserResponse;

/**
 * Retrofit endpoints for the privorio user service; each call carries the Authorization and
 * versionApp headers.
 */
public interface PrivorioRVApi {

    /**
     * The caller passes the whole Authorization value; Retrofit adds no scheme prefix to it.
     */
    @Headers({"Content-Type:application/json"})
    @POST("external/user/register")
    Call<UserResponse> register(
         @Header("Authorization") String tokenBasicAuthentiaction,
         @Header("versionApp") String versionApp,
         @Body UserRequest userRequest
    );

    /**
     * Unlike register and auth, login sends no body, so the user is identified only by the
     * Authorization header value.
     */
    @Headers({"Content-Type:application/json"})
    @POST("external/user/login")
    Call<UserResponse> login(
            @Header("Authorization") String token,
            @Header("versionApp") String versionApp
    );

    @Headers({"Content-Type:application/json"})
    @POST("external/user/auth")
    Call<UserResponse> auth(
            @Header("Authorization") String tokenBasicAuthentiaction,
            @Header("versionApp") String versionApp,
            @Body UserRequest userRequest
    );


}
