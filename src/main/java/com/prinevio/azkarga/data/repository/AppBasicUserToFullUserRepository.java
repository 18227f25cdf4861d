/*
 * Registers a delta full user in four steps: it checks the session, maps the registration data
 * into an AddNewDeltaUserRequest, sends it with the access token, and turns the reply into a
 * Resource through parseResponse. The session check, token and parsing helpers come from the
 * Repository base class. Either session exception ends in redirectToLogin's result rather than a
 * thrown error.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.mapper.NewAccountDataMapper;
import com.prinevio.azkarga.data.model.user.AddNewDeltaUserRequest;
import com.prinevio.azkarga.data.repository.datasource.api.AppBasicUserToFullUserApi;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;
import com.prinevio.azkarga.presentation.model.UserDeltaRegisterData;
import com.prinevio.core.data.model.Resource;
import com.prinevio.core.exception.SessionExpiredException;
import com.prinevio.core.exception.SessionRequiredException;

import java.io.IOException;

import unnamed.DeltaUserRegistry;

public class AppBasicUserToFullUserRepository extends Repository implements DeltaUserRegistry {

    private AppBasicUserToFullUserApi api;

    private NewAccountDataMapper mapper;

    public AppBasicUserToFullUserRepository(OauthApi oauthApi, AppBasicUserToFullUserApi api, NewAccountDataMapper newAccountDataMapper, Gson gson) {
        super(oauthApi, gson);
        this.api = api;
        this.mapper = newAccountDataMapper;
    }

    @Override
    public Resource<Void> registerNewDeltaFullUser(UserDeltaRegisterData userDeltaRegisterData) throws IOException {

        try {
            // If this throws a session exception, neither the mapping nor the network call runs.
            checkSession(false);
            AddNewDeltaUserRequest addNewDeltaUserRequest = this.mapper.mapAccountRegisterNewDeltaToRepository(userDeltaRegisterData,false);
            // An IOException from this call is not caught here; it reaches the caller through the
            // throws clause.
            return parseResponse(api.addNewDeltaFullUser(getAccessToken(), addNewDeltaUserRequest).execute());

        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }
    }
}
