/*
 * Fetches the country list through DeltaWebServiceApi and returns it as a Resource, using the
 * session and parsing helpers inherited from Repository.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.model.user.CountryResponse;
import com.prinevio.azkarga.data.repository.datasource.api.DeltaWebServiceApi;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;
import com.prinevio.core.data.model.Resource;
import com.prinevio.core.exception.SessionExpiredException;
import com.prinevio.core.exception.SessionRequiredException;

import java.io.IOException;

import unnamed.DeltaWebServiceDataSource;

public class DeltaWebServiceRepository extends Repository implements DeltaWebServiceDataSource {

    private DeltaWebServiceApi api;

    public DeltaWebServiceRepository(OauthApi tokenApi, DeltaWebServiceApi api, Gson gson) {
        super(tokenApi, gson);
        this.api = api;
    }

    @Override
    public Resource<CountryResponse> getCountries() throws IOException {
        try {
            // Passes false to checkSession and sends no access token, since getCountriesList takes
            // no arguments. Either session exception still turns the result into
            // redirectToLogin(), and an IOException propagates.
            super.checkSession(false);
            return super.parseResponse(api.getCountriesList().execute());
        } catch (SessionRequiredException | SessionExpiredException e) {
            return super.redirectToLogin();
        }
    }
}
