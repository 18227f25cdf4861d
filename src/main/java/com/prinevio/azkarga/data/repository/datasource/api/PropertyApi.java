/*
 * Declares one Retrofit POST with no Authorization header that sends a LocateAddressRequest and
 * parses a list of LocateAddressResponse; only its path sets it apart from the other lookups.
 */
package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.user.LocateAddressRequest;
import com.prinevio.azkarga.data.model.user.LocateAddressResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PropertyApi {

    @POST("apppuntorecargamap/obtenerFincas")
    Call<List<LocateAddressResponse>> getProperties(@Body LocateAddressRequest locateAddressRequest);

}
