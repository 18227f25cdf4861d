/*
 * Lists, saves, edits and deletes the user's vehicles through UserVehicleApi. Every method follows
 * the same path: checkSession(true), then a synchronous call carrying the current access token,
 * then parseResponse to turn the HTTP response into a Resource. Session exceptions are caught and
 * become the redirectToLogin result, while IOException from the network call propagates to the
 * caller.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;
import com.prinevio.azkarga.data.repository.datasource.api.UserVehicleApi;
import com.prinevio.core.data.model.Resource;
import com.prinevio.core.data.model.vehicles.UserVehicle;
import com.prinevio.core.exception.SessionExpiredException;
import com.prinevio.core.exception.SessionRequiredException;

import java.io.IOException;
import java.util.List;

import unnamed.UserVehicleDataSource;
import unnamed.UserVehicleMapper;

public class UserVehicleRepository extends Repository implements UserVehicleDataSource {

    private UserVehicleApi api;
    private UserVehicleMapper mapper;

    public UserVehicleRepository(OauthApi tokenApi, Gson gson, UserVehicleApi api, UserVehicleMapper mapper) {
        super(tokenApi, gson);
        this.api = api;
        this.mapper = mapper;
    }

    @Override
    public Resource<Void> deleteUserVehicle(UserVehicle Vehicle) throws IOException {
        try {
            // Runs before getAccessToken, so a missing or expired session ends in a login redirect
            // and no request is sent.
            checkSession(true);
            // Delete, edit and save each send the full UserVehicle object rather than an id.
            return parseResponse(api.deleteUserVehicle(getAccessToken(), Vehicle).execute());
        } catch (SessionRequiredException | SessionExpiredException ex) {
            return redirectToLogin();
        }
    }

    @Override
    public Resource<Void> editUserVehicle(UserVehicle Vehicle) throws IOException {
        try {
            checkSession(true);
            return parseResponse(api.editUserVehicle(getAccessToken(), Vehicle).execute());
        } catch (SessionRequiredException | SessionExpiredException ex) {
            return redirectToLogin();
        }
    }

    @Override
    public Resource<List<UserVehicle>> getUserVehicles() throws IOException {
        try {
            checkSession(true);
            // The parsed list is returned as the Resource's data.
            return parseResponse(api.getUserVehicles(getAccessToken()).execute());
        } catch (SessionRequiredException | SessionExpiredException ex) {
            return redirectToLogin();
        }
    }

    @Override
    public Resource<Void> saveUserVehicle(UserVehicle accountRequest) throws IOException {
        try {
            checkSession(true);
            return parseResponse(api.saveUserVehicle(getAccessToken(), accountRequest).execute());
        } catch (SessionRequiredException | SessionExpiredException ex) {
            return redirectToLogin();
        }
    }
}
