/*
 * Loads electric vehicle brands and, for a chosen brand, its models from ElectricVehicleApi,
 * returning each as a Resource list. Both methods call checkSession(true) first and then send the
 * access token. Either session exception yields redirectToLogin() instead, and an IOException from
 * execute() propagates.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.repository.datasource.api.ElectricVehicleApi;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;
import com.prinevio.core.data.model.Resource;
import com.prinevio.core.data.model.vehicles.ElectricVehicle;
import com.prinevio.core.data.model.vehicles.ElectricVehicleBrand;
import com.prinevio.core.exception.SessionExpiredException;
import com.prinevio.core.exception.SessionRequiredException;

import java.io.IOException;
import java.util.List;

import unnamed.ElectricVehicleDataSource;
import unnamed.UserVehicleMapper;

public class ElectricVehicleRepository extends Repository implements ElectricVehicleDataSource {

    private ElectricVehicleApi api;
    private UserVehicleMapper mapper ;

    /**
     * The constructor order (tokenApi, gson, api, mapper) is the order
     * ElectricVehicleRepository_Factory passes its values in.
     */
    public ElectricVehicleRepository(OauthApi tokenApi, Gson gson, ElectricVehicleApi api, UserVehicleMapper mapper) {
        super(tokenApi, gson);
        this.api = api;
        this.mapper = mapper;
    }

    @Override
    public Resource<List<ElectricVehicleBrand>> getBrands() throws IOException {
        try {
            super.checkSession(true);
            return super.parseResponse(api.getBrands(super.getAccessToken()).execute());
        } catch (SessionRequiredException | SessionExpiredException e) {
            return super.redirectToLogin();
        }
    }

    @Override
    public Resource<List<ElectricVehicle>> getModels(String brand) throws IOException {
        try {
            super.checkSession(true);
            // brand is passed straight to the api as given. It is not checked for null or empty
            // here, so any such value is left to the api call.
            return super.parseResponse(api.getModels(super.getAccessToken(), brand).execute());
        } catch (SessionRequiredException | SessionExpiredException e) {
            return super.redirectToLogin();
        }
    }
}
