/*
 * Declares one Retrofit POST with no Authorization header that sends a LocateAddressRequest body
 * and converts the reply into a list of LocateAddressResponse.
 */
package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.user.LocateAddressRequest;
import com.prinevio.azkarga.data.model.user.LocateAddressResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface StreetApi {

    @POST("apppuntorecargamap/obtenerCalles")
    Call<List<LocateAddressResponse>> getStreetList(@Body LocateAddressRequest locateAddressRequest);

}
