/*
 * Declares three Retrofit POST calls on relative paths, each sending JSON. getToken and
 * nuevaCuenta post a request body and map the reply to a typed response, while usuarios posts
 * nothing and leaves its reply untyped as Object.
 */
package com.prinevio.clientes.cargadores.privorio.data.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import unnamed.NewAccountRequest;
import unnamed.NewAccountResponse;
import unnamed.TokenRequest;
import unnamed.TokenResponse;

public interface PrivoRioAppControllerApi {

    @Headers({"Content-Type:application/json"})
    @POST("webcli/appesp/hi/privorio/getToken")
    Call<TokenResponse> getToken(
         @Body TokenRequest tokenRequest
    );


    @Headers({"Content-Type:application/json"})
    @POST("webcli/appesp/hi/privorio/nuevaCuenta")
    Call<NewAccountResponse> nuevaCuenta(
        @Body NewAccountRequest newAccountRequest
    );

    @Headers({"Content-Type:application/json"})
    @POST("webcli/appesp/hi/privorio/usuarios")
    Call<Object> usuarios(
    );


}
