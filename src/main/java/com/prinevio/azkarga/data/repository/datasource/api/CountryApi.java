/*
 * Declares one Retrofit POST that takes no parameters, so it sends no Authorization header and no
 * body object, and parses the reply into a list of countries.
 */
package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.map.CountryResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.POST;

public interface CountryApi {
    @POST("apppuntorecargamap/obtenerPaises") Call<List<CountryResponse>> getCountriesList();
}
