/*
 * Serves the vehicle data source by calling the remote vehicles API synchronously. Each of the six
 * operations runs the same steps: it calls checkSession(true) from the Repository base class,
 * executes the matching VehiclesApi call with getAccessToken(), and hands the Retrofit response to
 * parseResponse, which builds the returned Resource. A SessionRequiredException or
 * SessionExpiredException thrown in those steps is not rethrown; the method returns the result of
 * redirectToLogin() instead. An IOException from execute() propagates to the caller. The TokenApi
 * and Gson go to the base class, and api and mapper are stored here.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.common.exception.SessionExpiredException;
import com.prinevio.azkarga.common.exception.SessionRequiredException;
import com.prinevio.azkarga.data.model.vehicles.ElectricVehicle;
import com.prinevio.azkarga.data.model.vehicles.ElectricVehicleBrand;
import com.prinevio.azkarga.data.model.vehicles.UserVehicle;
import com.prinevio.azkarga.data.repository.datasource.api.TokenApi;
import com.prinevio.azkarga.data.repository.datasource.api.VehiclesApi;

import java.io.IOException;
import java.util.List;

import unnamed.UserVehicleMapper;
import com.prinevio.core.data.model.Resource;
import unnamed.VehiclesDataSource;

public class VehiclesRepository extends Repository implements VehiclesDataSource {
    /**
     * Retrofit interface that every operation below uses for its single request.
     */
    private VehiclesApi api;
    private UserVehicleMapper mapper;

    public VehiclesRepository(TokenApi tokenApi, Gson gson, VehiclesApi api, UserVehicleMapper mapper) {
        super(tokenApi, gson);
        this.api = api;
        this.mapper = mapper;
    }

    @Override
    public Resource<Void> deleteUserVehicle(UserVehicle userVehicle) throws IOException {

        try {
            checkSession(true);
            // checkSession comes first, so if it throws, getAccessToken and the request never run;
            // execute() blocks the calling thread until the server answers or an IOException is
            // thrown.
            return parseResponse(api.deleteUserVehicle(getAccessToken(), userVehicle).execute());

        } catch (SessionRequiredException e) {
            // Both session exceptions get the same handling: the caller receives
            // redirectToLogin()'s Resource rather than an exception.
            return redirectToLogin();
        } catch (SessionExpiredException e) {
            return redirectToLogin();
        }
    }

    @Override
    public Resource<Void> editUserVehicle(UserVehicle userVehicle) throws IOException {

        try {
            checkSession(true);
            return parseResponse(api.editUserVehicle(getAccessToken(), userVehicle).execute());

        } catch (SessionRequiredException e) {
            return redirectToLogin();
        } catch (SessionExpiredException e) {
            return redirectToLogin();
        }
    }

    @Override
    public Resource<List<ElectricVehicleBrand>> getBrands() throws IOException {

        try {
            checkSession(true);
            // Takes no argument beyond the token, so the request depends only on the session.
            return parseResponse(api.getBrands(getAccessToken()).execute());

        } catch (SessionRequiredException e) {
            return redirectToLogin();
        } catch (SessionExpiredException e) {
            return redirectToLogin();
        }
    }

    @Override
    public Resource<List<ElectricVehicle>> getModels(String brandId) throws IOException {

        try {
            checkSession(true);
            // brandId is passed to the API as given, with no check here for null or empty values.
            return parseResponse(api.getModels(getAccessToken(), brandId).execute());

        } catch (SessionRequiredException e) {
            return redirectToLogin();
        } catch (SessionExpiredException e) {
            return redirectToLogin();
        }
    }

    @Override
    public Resource<List<UserVehicle>> getUserVehicles() throws IOException {

        try {
            checkSession(true);
            return parseResponse(api.getUserVehicles(getAccessToken()).execute());

        } catch (SessionRequiredException e) {
            return redirectToLogin();
        } catch (SessionExpiredException e) {
            return redirectToLogin();
        }
    }

    @Override
    public Resource<Void> saveUserVehicle(UserVehicle userVehicle) throws IOException {

        try {
            checkSession(true);
            // saveUserVehicle, editUserVehicle and deleteUserVehicle all send the whole
            // UserVehicle object to their endpoints.
            return parseResponse(api.saveUserVehicle(getAccessToken(), userVehicle).execute());

        } catch (SessionRequiredException e) {
            return redirectToLogin();
        } catch (SessionExpiredException e) {
            return redirectToLogin();
        }
    }
}
