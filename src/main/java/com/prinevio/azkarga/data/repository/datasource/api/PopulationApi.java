/*
 * Declares one Retrofit POST, sent with no Authorization header, that posts a LocateAddressRequest
 * body and parses the reply into a list of LocateAddressResponse items.
 */
package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.user.LocateAddressRequest;
import com.prinevio.azkarga.data.model.user.LocateAddressResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PopulationApi {

    @POST("apppuntorecargamap/obtenerMunicipios")
    Call<List<LocateAddressResponse>> getMunicipality(@Body LocateAddressRequest locateAddressRequest);

}
