/*
 * Wraps the address calls: creating an address and two lookups. Each method calls
 * checkSession(false), prepares the request, runs the AddressApi call and passes the raw response
 * to parseResponse. A SessionRequiredException or SessionExpiredException becomes
 * redirectToLogin() instead. An IOException from a call goes to the caller.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.common.exception.SessionExpiredException;
import com.prinevio.azkarga.common.exception.SessionRequiredException;
import com.prinevio.azkarga.data.mapper.AddressDataMapper;
import com.prinevio.azkarga.data.model.user.CreateAddressRR;
import com.prinevio.azkarga.data.model.user.LocateAddressRequest;
import com.prinevio.azkarga.data.model.user.LocateAddressResponse;
import com.prinevio.azkarga.data.model.user.LocateArvatoAddressRequest;
import com.prinevio.azkarga.data.model.user.LocateArvatoAddressResponse;
import com.prinevio.azkarga.data.repository.datasource.api.AddressApi;
import com.prinevio.azkarga.data.repository.datasource.api.TokenApi;
import com.prinevio.azkarga.presentation.model.AddressRegister;

import java.io.IOException;
import java.util.List;

import unnamed.AddressDataSource;
import com.prinevio.core.data.model.Resource;

public class AddressRepository extends Repository implements AddressDataSource {

    private AddressApi api;

    /**
     * The mapper turns an AddressRegister into a CreateAddressRR for creation or a
     * LocateAddressRequest for lookup.
     */
    private AddressDataMapper mapper;

    public AddressRepository(TokenApi tokenApi, AddressApi api, AddressDataMapper mapper, Gson gson) {
        super(tokenApi, gson);
        this.api = api;
        this.mapper = mapper;
    }

    @Override
    public Resource<CreateAddressRR> createAddress(AddressRegister addressRegister) throws IOException {
        try {
            checkSession(false);

            // Create the request model
            CreateAddressRR request = mapper.mapAddressToRepository(addressRegister);

            // createAddress and getAddress send no authorization argument with their calls.
            return parseResponse(api.createAddress(request).execute());
        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }
    }

    @Override
    public Resource<List<LocateAddressResponse>> getAddress(AddressRegister addressRegister) throws IOException {
        try {
            checkSession(false);

            // Create the request model
            LocateAddressRequest request = mapper.mapPropertyToRepository(addressRegister);

            // The lookup result is typed as a list of LocateAddressResponse, and it is handed to
            // parseResponse as is.
            return parseResponse(api.getAddress(request).execute());
        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }
    }

    /**
     * Unlike getAddress, this lookup receives a ready request from the caller, skips the mapper,
     * and sends the app-level API authorization.
     */
    @Override
    public Resource<List<LocateArvatoAddressResponse>> getArvatoAddress(LocateArvatoAddressRequest request) throws IOException {
        try {
            checkSession(false);

            return parseResponse(api.getArvatoAddress(AzkargaApplication.getApiAuthorization(), request).execute());
        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }
    }
}
