/*
 * Declares one Retrofit GET that sends the Authorization and versionApp headers and converts the
 * reply into a list of Planes.
 */
package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.domain.model.Planes;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface PlanesApi {

    @GET("appuser/listSubscriptions")
    Call<List<Planes>> getPlanes(@Header("Authorization") String authorization, @Header("versionApp") String appVersion);

}
