/*
 * Declares one unauthenticated Retrofit POST that sends a LocateAddressRequest and returns a list
 * of towns parsed into LocateAddressResponse objects.
 */
package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.user.LocateAddressRequest;
import com.prinevio.azkarga.data.model.user.LocateAddressResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MunicipalityApi {

    @POST("apppuntorecargamap/obtenerPoblaciones")
    Call<List<LocateAddressResponse>> getTownList(@Body LocateAddressRequest body);
}
