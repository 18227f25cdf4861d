/*
 * Fetches the list of towns for an address being registered. The mapper turns the AddressRegister
 * into a LocateAddressRequest, the town-list call runs synchronously, and parseResponse wraps the
 * reply. A SessionRequiredException or SessionExpiredException raised inside the try is answered
 * with redirectToLogin's result. An IOException from the call is passed on to the caller.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.common.exception.SessionExpiredException;
import com.prinevio.azkarga.common.exception.SessionRequiredException;
import com.prinevio.azkarga.data.mapper.AddressDataMapper;
import com.prinevio.azkarga.data.model.user.LocateAddressRequest;
import com.prinevio.azkarga.data.model.user.LocateAddressResponse;
import com.prinevio.azkarga.data.repository.datasource.api.MunicipalityApi;
import com.prinevio.azkarga.data.repository.datasource.api.TokenApi;
import com.prinevio.azkarga.presentation.model.AddressRegister;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

import unnamed.MunicipalityDataSource;
import com.prinevio.core.data.model.Resource;

public class MunicipalityRepository extends Repository implements MunicipalityDataSource {

    private MunicipalityApi api;
    private AddressDataMapper mapper;

    public MunicipalityRepository(TokenApi tokenApi, Gson gson, MunicipalityApi api, AddressDataMapper mapper) {
        super(tokenApi, gson);
        this.api = api;
        this.mapper = mapper;
    }

    @Override
    public Resource<List<LocateAddressResponse>> getMunicipalityList(AddressRegister addressRegister) throws IOException {
        try {
            checkSession(false);

            // Maps the whole AddressRegister through the mapper's province mapping. The result is
            // the body sent to getTownList.
            LocateAddressRequest request = mapper.mapProvinceToRepository(addressRegister);

            Response<List<LocateAddressResponse>> response = api.getTownList(request).execute();

            return parseResponse(response);

        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }
    }

}
