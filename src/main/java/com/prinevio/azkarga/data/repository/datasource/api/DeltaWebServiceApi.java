/*
 * Fetches the country list with a POST that has no body and no Authorization header, parsing the
 * reply into CountryResponse.
 */
package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.user.CountryResponse;

import retrofit2.Call;
import retrofit2.http.POST;

public interface DeltaWebServiceApi {

    @POST("delta/get-countries")
    Call<CountryResponse> getCountriesList();
}
