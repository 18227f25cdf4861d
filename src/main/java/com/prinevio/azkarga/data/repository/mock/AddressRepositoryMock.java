package com.prinevio.azkarga.data.repository.mock;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.user.CreateAddressRR;
import com.prinevio.azkarga.data.model.user.LocateAddressResponse;
import com.prinevio.azkarga.data.model.user.LocateArvatoAddressRequest;
import com.prinevio.azkarga.data.model.user.LocateArvatoAddressResponse;
import com.prinevio.azkarga.data.repository.AddressRepository;
import com.prinevio.azkarga.data.repository.Repository;
import com.prinevio.azkarga.data.util.JsonParser;
import com.prinevio.azkarga.data.util.Result;
import com.prinevio.azkarga.data.util.ResponseUtils;
import com.prinevio.azkarga.presentation.model.AddressRegister;

import java.io.IOException;
import java.util.List;

public class AddressRepositoryMock extends Repository implements AddressRepository {
    /**
     * Wrapper shape for fixtures whose top level is an object holding a "list" field, since a
     * class token alone cannot carry the generic element type.
     */
    public class Mock{
        public List<LocateAddressResponse> list;
    }
    @Override
    public Result<CreateAddressRR> createAddress(AddressRegister address) throws IOException{
        CreateAddressRR data = JsonParser.fromJson(AzkargaApplication.a0(AzkargaApplication.j(), "crearDireccion"), CreateAddressRR.class);
        return parseResponse(ResponseUtils.wrap(data));
    }

    @Override
    public Result<List<LocateAddressResponse>> getAddress(AddressRegister request) throws IOException {
        // If the fixture has no "list" field, data.list is null and that null is what gets
        // wrapped.
        Mock data = JsonParser.fromJson(AzkargaApplication.a0(AzkargaApplication.j(), "obtenerDirecciones"), Mock.class);
        return parseResponse(ResponseUtils.wrap(data.list));
    }

    @Override
    public Result<List<LocateArvatoAddressResponse>> getArvatoAddress(LocateArvatoAddressRequest request) throws IOException {
        Mock data = JsonParser.fromJson(AzkargaApplication.a0(AzkargaApplication.j(), "obtenerDirecciones"), Mock.class);
        return parseResponse(ResponseUtils.wrap(data.list));
    }

}
