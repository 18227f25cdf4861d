/*
 * Fetches the list of Planes from PlanesApi after a session check, using the access token and the
 * default PlanesQuery. It converts the reply with parseResponse. Session exceptions become
 * redirectToLogin, and IOException reaches the caller.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.common.exception.SessionExpiredException;
import com.prinevio.azkarga.common.exception.SessionRequiredException;
import com.prinevio.azkarga.data.repository.datasource.api.PlanesApi;
import com.prinevio.azkarga.data.repository.datasource.api.TokenApi;
import com.prinevio.azkarga.domain.model.Planes;

import java.io.IOException;
import java.util.List;

import unnamed.PlanesDataSource;
import unnamed.PlanesQuery;
import retrofit2.Response;
import com.prinevio.core.data.model.Resource;

public class PlanesRepository extends Repository implements PlanesDataSource {

    private final PlanesApi api;

    public PlanesRepository(TokenApi tokenApi, Gson gson, PlanesApi api) {
        super(tokenApi, gson);
        this.api = api;
    }

    @Override
    public Resource<List<Planes>> getPlanes() throws IOException {

        try {

            checkSession(true);

            // PlanesQuery.defaultQuery is the only query sent, so callers cannot narrow the list
            // through this method.
            Response<List<Planes>> response = api.getPlanes(getAccessToken(), PlanesQuery.defaultQuery()).execute();

            return parseResponse(response);

        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }

    }
}
