/*
 * Looks up municipality address entries for an entered address. AddressDataMapper turns the
 * AddressRegister into a LocateAddressRequest, PopulationApi is called synchronously, and
 * parseResponse wraps the returned list in a Resource. IOException reaches the caller.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.common.exception.SessionExpiredException;
import com.prinevio.azkarga.common.exception.SessionRequiredException;
import com.prinevio.azkarga.data.mapper.AddressDataMapper;
import com.prinevio.azkarga.data.model.user.LocateAddressRequest;
import com.prinevio.azkarga.data.model.user.LocateAddressResponse;
import com.prinevio.azkarga.data.repository.datasource.api.PopulationApi;
import com.prinevio.azkarga.data.repository.datasource.api.TokenApi;
import com.prinevio.azkarga.presentation.model.AddressRegister;

import java.io.IOException;
import java.util.List;

import unnamed.PopulationDataSource;
import retrofit2.Response;
import com.prinevio.core.data.model.Resource;

public class PopulationRepository extends Repository implements PopulationDataSource {

    private PopulationApi api;
    private AddressDataMapper mapper;

    public PopulationRepository(TokenApi tokenApi, Gson gson, PopulationApi api, AddressDataMapper mapper) {
        super(tokenApi, gson);
        this.api = api;
        this.mapper = mapper;
    }

    @Override
    public Resource<List<LocateAddressResponse>> getPopulationList(AddressRegister addressRegister)
            throws IOException {

        try {

            // Called with false, and the API call below receives no access token, so this lookup
            // sends no token from this class.
            checkSession(false);

            // The municipality mapping is used here, whereas PropertyRepository uses the street
            // mapping from the same mapper on the same input type.
            LocateAddressRequest request = mapper.mapMunicipalityToRepository(addressRegister);

            Response<List<LocateAddressResponse>> response = api.getMunicipality(request).execute();

            return parseResponse(response);

        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }

    }

}
