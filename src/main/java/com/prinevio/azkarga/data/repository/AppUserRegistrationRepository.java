/*
 * Handles sign-up calls through AppUserRegistrationApi: an address lookup, a search for an
 * existing client by document code, and registration of a new user. All three authorize with
 * AzkargaApplication.getApiAuthorization() instead of the inherited access token. Two of the
 * methods run a session check first and return redirectToLogin's result on a session exception.
 * isDeltaClient has neither a check nor a catch and goes straight to the API.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.mapper.NewAccountDataMapper;
import com.prinevio.azkarga.data.model.user.AddNewDeltaUserRequest;
import com.prinevio.azkarga.data.model.user.LocateArvatoAddressRequest;
import com.prinevio.azkarga.data.model.user.LocateArvatoAddressResponse;
import com.prinevio.azkarga.data.model.user.RegisterUserResponse;
import com.prinevio.azkarga.data.model.user.RequestFindUser;
import com.prinevio.azkarga.data.model.user.ResponseFindUser;
import com.prinevio.azkarga.data.repository.datasource.api.AppUserRegistrationApi;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;
import com.prinevio.azkarga.presentation.model.UserDeltaRegisterData;
import com.prinevio.core.data.model.Resource;
import com.prinevio.core.exception.SessionExpiredException;
import com.prinevio.core.exception.SessionRequiredException;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

import unnamed.UserRegistrationDataSource;

/**
 * This class implements the methods that will be used by domain
 * and will be accessed through a UserRegistrationDataSource.
 */

public class AppUserRegistrationRepository extends Repository implements UserRegistrationDataSource {

// ===================================================================================
// ATTRIBUTES
// ===================================================================================

    private AppUserRegistrationApi api;

    /**
     * Converts UserDeltaRegisterData into the AddNewDeltaUserRequest body sent by
     * registerNewDeltaUser.
     */
    private NewAccountDataMapper mapper;

    // ===================================================================================
    // METHODS: CONSTRUCTOR
    // ===================================================================================

    public AppUserRegistrationRepository(OauthApi tokenApi, AppUserRegistrationApi api, NewAccountDataMapper mapper, Gson gson) {

        super(tokenApi, gson);

        this.api = api;

        this.mapper = mapper;
    }

    // ===================================================================================
    // METHODS: INTERFACES
    // ===================================================================================

    @Override
    public Resource<List<LocateArvatoAddressResponse>> getArvatoAddress(LocateArvatoAddressRequest locateArvatoAddressRequest) throws IOException {
        try {
            checkSession(false);

            // The call is authorized with the application-level value from getApiAuthorization,
            // not getAccessToken, although the session check above still runs first.
            Response<List<LocateArvatoAddressResponse>> response = api.getArvatoAddress(AzkargaApplication.getApiAuthorization(),locateArvatoAddressRequest).execute();
            return parseResponse(response);
        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }
    }

    @Override
    public Resource<ResponseFindUser> isDeltaClient(String documentCode) throws IOException {
        // There is no session check and no try/catch here, so the document lookup runs whether or
        // not a session exists and is never redirected to login.
        final RequestFindUser requestFindUser = new RequestFindUser(documentCode);
        final Response<ResponseFindUser> response = api.searchByDocument(AzkargaApplication.getApiAuthorization(), requestFindUser).execute();

        return parseResponse(response);
    }

    @Override
    public Resource<RegisterUserResponse> registerNewDeltaUser(String deviceId, UserDeltaRegisterData userRegisterData) throws IOException {
        try {
            checkSession(false);

            // The mapper receives true as its second argument; what that flag selects is decided
            // inside the mapper.
            final AddNewDeltaUserRequest addDeltaUserRequest = mapper.mapAccountRegisterNewDeltaToRepository(userRegisterData, true);
            // deviceId is passed to the API as its own argument beside the body, not inside the
            // mapped request.
            final Response<RegisterUserResponse> response = api.addNewDeltaUser(AzkargaApplication.getApiAuthorization(), addDeltaUserRequest, deviceId).execute();

            return parseResponse(response);
        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }
    }
}
