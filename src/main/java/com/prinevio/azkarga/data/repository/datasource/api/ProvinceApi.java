/*
 * Declares one Retrofit POST with no Authorization header, using the same LocateAddressRequest
 * body and LocateAddressResponse list as the other lookups under this path prefix.
 */
package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.user.LocateAddressRequest;
import com.prinevio.azkarga.data.model.user.LocateAddressResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ProvinceApi {

    @POST("apppuntorecargamap/obtenerProvincias")
    Call<List<LocateAddressResponse>> getProvinceList(@Body LocateAddressRequest locateAddressRequest);

}
