/*
 * Provides the population list from the canned response under its key. The string is parsed into
 * the nested Mock wrapper, and only its list is wrapped as a successful Retrofit response for the
 * inherited parseResponse.
 */
package com.prinevio.azkarga.data.repository.mock;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.user.LocateAddressResponse;
import com.prinevio.core.data.model.Resource;
import unnamed.PopulationDataSource;
import com.prinevio.azkarga.data.repository.Repository;
import unnamed.JsonHelper;
import retrofit2.Response;
import com.prinevio.azkarga.presentation.model.AddressRegister;

import java.io.IOException;
import java.util.List;

public class PopulationRepositoryMock extends Repository implements PopulationDataSource {


    @Override
    public Resource<List<LocateAddressResponse>> getPopulationList(AddressRegister addressRegister) throws IOException {
        // The address passed in is not used to filter, so every call returns the full canned list.
        String response = AzkargaApplication.getMockResponse(AzkargaApplication.getContext(), "obtenerMunicipios");
        Mock responseApi = JsonHelper.fromJson(response, Mock.class);
        return parseResponse(Response.success(responseApi.list));
    }

    public class Mock {
        public List<LocateAddressResponse> list;
    }
}
