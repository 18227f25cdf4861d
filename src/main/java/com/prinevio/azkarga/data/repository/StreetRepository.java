/*
 * Fetches street suggestions for an address form and returns them as a Resource. The
 * AddressRegister is turned into a LocateAddressRequest by AddressDataMapper, sent synchronously
 * through StreetApi, and the Retrofit response is passed to the inherited parseResponse. A
 * SessionRequiredException or SessionExpiredException thrown inside the try block makes the method
 * return redirectToLogin() instead.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.common.exception.SessionExpiredException;
import com.prinevio.azkarga.common.exception.SessionRequiredException;
import com.prinevio.azkarga.data.mapper.AddressDataMapper;
import com.prinevio.azkarga.data.model.user.LocateAddressRequest;
import com.prinevio.azkarga.data.model.user.LocateAddressResponse;
import com.prinevio.azkarga.data.repository.datasource.api.StreetApi;
import com.prinevio.azkarga.data.repository.datasource.api.TokenApi;
import com.prinevio.azkarga.presentation.model.AddressRegister;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;
import com.prinevio.core.data.model.Resource;
import unnamed.StreetDataSource;

public class StreetRepository extends Repository implements StreetDataSource {

    private StreetApi api;

    private AddressDataMapper mapper;

    @Inject
    public StreetRepository(TokenApi tokenApi, Gson gson, StreetApi api, AddressDataMapper mapper) {
        super(tokenApi, gson);
        this.api = api;
        this.mapper = mapper;
    }

    @Override
    public Resource<List<LocateAddressResponse>> getStreets(AddressRegister addressRegister)
            throws IOException {

        try {
            checkSession(false);

            // The mapper's street-specific method decides which fields of addressRegister end up
            // in the request.
            final LocateAddressRequest request = mapper.mapStreetToRepository(addressRegister);
            // getStreetList receives only the mapped request, with no access token argument.
            final Response<List<LocateAddressResponse>> response = api
                    .getStreetList(request)
                    .execute();

            return parseResponse(response);

        } catch (SessionRequiredException | SessionExpiredException exception) {
            return redirectToLogin();
        }
    }
}
