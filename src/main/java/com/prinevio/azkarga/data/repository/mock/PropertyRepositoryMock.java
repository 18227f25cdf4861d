package com.prinevio.azkarga.data.repository.mock;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.user.LocateAddressResponse;
import com.prinevio.azkarga.data.repository.ApiResponse;
import com.prinevio.azkarga.data.repository.PropertyRepository;
import com.prinevio.azkarga.data.repository.Repository;
import com.prinevio.azkarga.data.util.JsonHelper;
import com.prinevio.azkarga.data.util.ResponseHelper;
import com.prinevio.azkarga.presentation.model.AddressRegister;

import java.io.IOException;
import java.util.List;

/**
 * Serves properties from a canned response whose JSON wraps the array in a "list" field.
 */
public class PropertyRepositoryMock extends Repository implements PropertyRepository {


    @Override
    public ApiResponse<List<LocateAddressResponse>> getProperty(AddressRegister addressRegister) throws IOException {
        // The address filter is ignored, so every query returns the same properties.
        String response = AzkargaApplication.getMockResponse(AzkargaApplication.getContext(), "obtenerFincas");
        Mock responseApi = JsonHelper.fromJson(response, Mock.class);
        return parseResponse(ResponseHelper.wrap(responseApi.list));
    }

    public class Mock {
        public List<LocateAddressResponse> list;
    }
}
