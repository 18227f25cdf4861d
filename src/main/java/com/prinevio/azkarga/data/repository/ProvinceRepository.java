/*
 * Fetches a list of provinces for an address form and returns it as a Resource. The
 * AddressRegister is mapped into a LocateAddressRequest, sent synchronously through ProvinceApi,
 * and the Retrofit response is handed to the inherited parseResponse. If anything in the try block
 * throws SessionRequiredException or SessionExpiredException, the method returns redirectToLogin()
 * instead of a network result.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.common.exception.SessionExpiredException;
import com.prinevio.azkarga.common.exception.SessionRequiredException;
import com.prinevio.azkarga.data.mapper.AddressDataMapper;
import com.prinevio.azkarga.data.model.user.LocateAddressRequest;
import com.prinevio.azkarga.data.model.user.LocateAddressResponse;
import com.prinevio.azkarga.data.repository.datasource.api.ProvinceApi;
import com.prinevio.azkarga.data.repository.datasource.api.TokenApi;
import com.prinevio.azkarga.presentation.model.AddressRegister;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;
import unnamed.ProvinceDataSource;
import com.prinevio.core.data.model.Resource;

public class ProvinceRepository extends Repository implements ProvinceDataSource {

    /**
     * The Retrofit endpoint that performs the province lookup.
     */
    private ProvinceApi api;

    /**
     * Builds the request body from the address the user has entered so far.
     */
    private AddressDataMapper mapper;

    @Inject
    public ProvinceRepository(TokenApi tokenApi, Gson gson, ProvinceApi api, AddressDataMapper mapper) {

        super(tokenApi, gson);
        this.api = api;
        this.mapper = mapper;
    }

    /**
     * execute() blocks the calling thread until the HTTP exchange finishes. An IOException from
     * the network is not turned into a Resource; it goes straight to the caller.
     */
    @Override
    public Resource<List<LocateAddressResponse>> getProvinces(AddressRegister addressRegister)
            throws IOException {

        try {
            checkSession(false);

            LocateAddressRequest request = mapper.mapCountryToRepository(addressRegister);
            // getProvinceList receives only the mapped request and no access token argument.
            Response<List<LocateAddressResponse>> response = api.getProvinceList(request).execute();
            return parseResponse(response);

        } catch (SessionRequiredException | SessionExpiredException exception) {
            return redirectToLogin();
        }
    }
}
