/*
 * Fetches cache data for the signed-in user. It checks the session, calls checkCacheData with the
 * access token, and wraps the reply into a Resource through parseResponse. Session handling comes
 * from the Repository base class. A missing or expired session returns redirectToLogin's result
 * instead of throwing. The mapper passed to the constructor is kept in a field.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.mapper.NewAccountDataMapper;
import com.prinevio.azkarga.data.model.user.CheckCacheDataRequest;
import com.prinevio.azkarga.data.model.user.CheckCacheDataResponse;
import com.prinevio.azkarga.data.repository.datasource.api.AppCacheApi;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;
import com.prinevio.core.data.model.Resource;
import com.prinevio.core.exception.SessionExpiredException;
import com.prinevio.core.exception.SessionRequiredException;

import java.io.IOException;

import unnamed.CacheDataSource;

public class AppCacheRepository extends Repository implements CacheDataSource {

    private AppCacheApi api;

    private NewAccountDataMapper mapper;

    public AppCacheRepository(OauthApi oauthApi, AppCacheApi api, NewAccountDataMapper newAccountDataMapper, Gson gson) {
        super(oauthApi, gson);
        this.api = api;
        this.mapper = newAccountDataMapper;
    }

    @Override
    public Resource<CheckCacheDataResponse> getCacheData() throws IOException {

        try {
            // If this throws a session exception, the cache request is never built or sent.
            checkSession(false);
            // The request is built but not sent; the call only passes the access token
            CheckCacheDataRequest checkCacheDataRequest = new CheckCacheDataRequest();
            checkCacheDataRequest.setAuthToken(AzkargaApplication.getInstance().getAuthToken());
            // An IOException from the call is not caught and propagates to the caller.
            return parseResponse(api.checkCacheData(getAccessToken()).execute());

        } catch (SessionExpiredException | SessionRequiredException e) {
            return redirectToLogin();
        }


    }
}
