/*
 * Declares one Retrofit GET to collect that carries its payload in the data query parameter and
 * takes both headers from its arguments.
 */
package com.prinevio.azkarga.data.repository.datasource.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface TrackCATSApi {

    @GET("collect")
    Call<String> trackCATS(@Query("data") String data, @Header("Content-Type") String contentType, @Header("authtoken") String authtoken);
    
}
