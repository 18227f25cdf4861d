/*
 * Declares Retrofit POST endpoints for creating and looking up addresses. getAddress and
 * getArvatoAddress return lists parsed from JSON arrays. Only getArvatoAddress sends an
 * Authorization header.
 */
package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.user.CreateAddressRR;
import com.prinevio.azkarga.data.model.user.LocateAddressRequest;
import com.prinevio.azkarga.data.model.user.LocateAddressResponse;
import com.prinevio.azkarga.data.model.user.LocateArvatoAddressRequest;
import com.prinevio.azkarga.data.model.user.LocateArvatoAddressResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface AddressApi {

    /**
     * CreateAddressRR serves as both the request body and the response type, and no header is
     * sent.
     */
    @POST("appusuario/crearDireccion")
    Call<CreateAddressRR> createAddress(@Body CreateAddressRR request);

    @POST("apppuntorecargamap/obtenerDirecciones")
    Call<List<LocateAddressResponse>> getAddress(@Body LocateAddressRequest body);

    @POST("appsimplifiedregistration/getArvatoAddress")
    Call<List<LocateArvatoAddressResponse>> getArvatoAddress(@Header("Authorization") String token, @Body LocateArvatoAddressRequest body);

}
