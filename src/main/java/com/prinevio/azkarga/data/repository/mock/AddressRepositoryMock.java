/*
 * Serves address creation and address lookup from canned JSON. createAddress parses its own mock
 * resource into CreateAddressRR. Both lookups parse one shared resource into the inner Mock holder
 * and return the list from its list field. Each result goes through a successful Retrofit response
 * handed to parseResponse. Request arguments are never read, so every lookup returns the same
 * list.
 */
package com.prinevio.azkarga.data.repository.mock;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.user.CreateAddressRR;
import com.prinevio.azkarga.data.model.user.LocateAddressResponse;
import com.prinevio.azkarga.data.model.user.LocateArvatoAddressRequest;
import com.prinevio.azkarga.data.model.user.LocateArvatoAddressResponse;
import unnamed.AddressDataSource;
import com.prinevio.azkarga.data.repository.Repository;
import unnamed.JsonHelper;
import com.prinevio.core.data.model.Resource;
import retrofit2.Response;
import com.prinevio.azkarga.presentation.model.AddressRegister;

import java.io.IOException;
import java.util.List;

public class AddressRepositoryMock extends Repository implements AddressDataSource {
    /**
     * Holder used only as the parse target; its list field is what the lookups return, not the
     * holder itself.
     */
    public class Mock{
        public List<LocateAddressResponse> list;
    }
    @Override
    public Resource<CreateAddressRR> createAddress(AddressRegister address) throws IOException{
        CreateAddressRR data = JsonHelper.fromJson(AzkargaApplication.getMockResponse(AzkargaApplication.getAppContext(), "crearDireccion"), CreateAddressRR.class);
        return parseResponse(Response.success(data));
    }

    @Override
    public Resource<List<LocateAddressResponse>> getAddress(AddressRegister request) throws IOException {
        Mock data = JsonHelper.fromJson(AzkargaApplication.getMockResponse(AzkargaApplication.getAppContext(), "obtenerDirecciones"), Mock.class);
        return parseResponse(Response.success(data.list));
    }

    @Override
    public Resource<List<LocateArvatoAddressResponse>> getArvatoAddress(LocateArvatoAddressRequest request) throws IOException {
        // Reads the same resource as getAddress, so both lookups yield the same canned entries.
        Mock data = JsonHelper.fromJson(AzkargaApplication.getMockResponse(AzkargaApplication.getAppContext(), "obtenerDirecciones"), Mock.class);
        return parseResponse(Response.success(data.list));
    }

}
