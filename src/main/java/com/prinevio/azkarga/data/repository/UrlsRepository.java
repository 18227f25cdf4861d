/*
 * Expands a short URL into a FiltersMap through TotemApi. The session is checked first and a
 * session exception becomes the redirectToLogin result; otherwise the HTTP response goes through
 * parseResponse.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;
import com.prinevio.azkarga.data.repository.datasource.api.TotemApi;
import com.prinevio.azkarga.domain.model.FiltersMap;
import com.prinevio.core.data.model.Resource;
import com.prinevio.core.exception.SessionExpiredException;
import com.prinevio.core.exception.SessionRequiredException;

import java.io.IOException;

import unnamed.UrlsApi;

public class UrlsRepository extends Repository implements UrlsApi {

    private final TotemApi api;

    public UrlsRepository(TotemApi api, OauthApi oauthApi, Gson gson) {
        super(oauthApi, gson);
        this.api = api;
    }

    @Override
    public Resource<FiltersMap> getExpandedUrl(String urlShort) throws IOException {
        try {
            checkSession(false);
            // No access token is sent with this request; the session check alone gates it.
            return parseResponse(api.getExpandedUrl(urlShort).execute());
        } catch (SessionRequiredException | SessionExpiredException ex) {
            return redirectToLogin();
        }
    }
}
