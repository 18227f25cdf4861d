/*
 * Looks up street-level address entries for an AddressRegister. The street mapping of
 * AddressDataMapper builds a LocateAddressRequest, PropertyApi is called synchronously without an
 * access token, and parseResponse wraps the list. Session exceptions become redirectToLogin, and
 * IOException reaches the caller.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.common.exception.SessionExpiredException;
import com.prinevio.azkarga.common.exception.SessionRequiredException;
import com.prinevio.azkarga.data.mapper.AddressDataMapper;
import com.prinevio.azkarga.data.model.user.LocateAddressRequest;
import com.prinevio.azkarga.data.model.user.LocateAddressResponse;
import com.prinevio.azkarga.data.repository.datasource.api.PropertyApi;
import com.prinevio.azkarga.data.repository.datasource.api.TokenApi;
import com.prinevio.azkarga.presentation.model.AddressRegister;

import java.io.IOException;
import java.util.List;

import unnamed.PropertyDataSource;
import retrofit2.Response;
import com.prinevio.core.data.model.Resource;

public class PropertyRepository extends Repository implements PropertyDataSource {

    private PropertyApi api;
    private AddressDataMapper mapper;

    /**
     * Unlike in the sibling repositories, Gson is the last constructor parameter. It is still
     * passed to the Repository superclass together with the token API.
     */
    public PropertyRepository(TokenApi tokenApi, PropertyApi api, AddressDataMapper mapper, Gson gson) {
        super(tokenApi, gson);
        this.api = api;
        this.mapper = mapper;
    }

    @Override
    public Resource<List<LocateAddressResponse>> getProperty(AddressRegister addressRegister)
            throws IOException {

        try {

            // Passes false to checkSession, as the population lookup does.
            checkSession(false);

            LocateAddressRequest request = mapper.mapStreetToRepository(addressRegister);

            Response<List<LocateAddressResponse>> response = api.getProperties(request).execute();

            return parseResponse(response);

        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }


    }
}
