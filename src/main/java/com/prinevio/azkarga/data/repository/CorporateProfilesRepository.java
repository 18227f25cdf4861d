/*
 * Fetches the corporate profile list with one synchronous call that carries the access token. It
 * returns parseResponse's result or, on a session exception, redirectToLogin().
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.common.exception.SessionExpiredException;
import com.prinevio.azkarga.common.exception.SessionRequiredException;
import com.prinevio.azkarga.data.model.usercorporateprofile.UserCorporateProfile;
import com.prinevio.azkarga.data.repository.datasource.api.CorporateProfilesAPI;
import com.prinevio.azkarga.data.repository.datasource.api.TokenApi;

import java.io.IOException;
import java.util.List;

import unnamed.CorporateProfileMapper;
import com.prinevio.core.data.model.Resource;

public class CorporateProfilesRepository extends Repository {

    private CorporateProfilesAPI api;
    private CorporateProfileMapper mapper;

    public CorporateProfilesRepository(TokenApi tokenManager, Gson gson, CorporateProfilesAPI api, CorporateProfileMapper mapper) {
        super(tokenManager, gson);
        this.api = api;
        this.mapper = mapper;
    }

    public Resource<List<UserCorporateProfile>> getCorporateProfileList() throws IOException {
        try {
            checkSession(true);
            // The call has no body; the access token is its only argument, and an IOException from
            // execute() propagates.
            return parseResponse(api.getCorporateProfileList(getAccessToken()).execute());

        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }
    }
}
