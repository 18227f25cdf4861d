package com.prinevio.azkarga.data.repository.mock;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.user.LocateAddressResponse;
import com.prinevio.azkarga.data.repository.MunicipalityRepository;
import com.prinevio.azkarga.data.repository.Repository;
import com.prinevio.azkarga.data.util.JsonParser;
import com.prinevio.azkarga.data.util.Result;
import com.prinevio.azkarga.data.util.ResponseUtils;
import com.prinevio.azkarga.presentation.model.AddressRegister;

import java.io.IOException;
import java.util.List;

public class MunicipalityRepositoryMock extends Repository implements MunicipalityRepository {

    public class Mock {
        public List<LocateAddressResponse> list;
    }

    @Override
    public Result<List<LocateAddressResponse>> getMunicipalityList(AddressRegister request) throws IOException {
        // The fixture must be an object with a "list" field; a bare array does not fit Mock.
        Mock data = JsonParser.fromJson(AzkargaApplication.a0(AzkargaApplication.j(), "obtenerPoblaciones"), Mock.class);
        return parseResponse(ResponseUtils.wrap(data.list));
    }

}
