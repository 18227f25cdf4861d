/*
 * Loads the list of countries in one synchronous call, run after the inherited session check. It
 * returns the parsed Resource or, on a session exception, redirectToLogin().
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.common.exception.SessionExpiredException;
import com.prinevio.azkarga.common.exception.SessionRequiredException;
import com.prinevio.azkarga.data.model.map.CountryResponse;
import com.prinevio.azkarga.data.repository.datasource.api.CountryApi;
import com.prinevio.azkarga.data.repository.datasource.api.TokenApi;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import unnamed.CountryDataSource;
import com.prinevio.core.data.model.Resource;

public class CountryRepository extends Repository implements CountryDataSource {
    private CountryApi api;

    /**
     * Takes the API before Gson, an order its factory must follow.
     */
    @Inject
    public CountryRepository(TokenApi tokenManager, CountryApi api, Gson gson) {
        super(tokenManager, gson);
        this.api = api;
    }

    @Override
    public Resource<List<CountryResponse>> getCountries() throws IOException {

        try {
            checkSession(false);
            // No access token is sent with this call, though checkSession(false) still runs first
            // and can route to login.
            return parseResponse(
                api.getCountriesList().execute());
        }
        catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }
    }
}
