/*
 * Serves the municipality list from canned JSON. The request is ignored, and the mock resource is
 * parsed with JsonHelper into the inner Mock holder. The list in its list field is returned
 * through a successful Retrofit response and parseResponse.
 */
package com.prinevio.azkarga.data.repository.mock;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.user.LocateAddressResponse;
import unnamed.MunicipalityDataSource;
import com.prinevio.azkarga.data.repository.Repository;
import unnamed.JsonHelper;
import com.prinevio.core.data.model.Resource;
import retrofit2.Response;
import com.prinevio.azkarga.presentation.model.AddressRegister;

import java.io.IOException;
import java.util.List;

public class MunicipalityRepositoryMock extends Repository implements MunicipalityDataSource {

    /**
     * Holder used only as the parse target; its list field becomes the result.
     */
    public class Mock {
        public List<LocateAddressResponse> list;
    }

    @Override
    public Resource<List<LocateAddressResponse>> getMunicipalityList(AddressRegister request) throws IOException {
        Mock data = JsonHelper.fromJson(AzkargaApplication.getMockResponse(AzkargaApplication.getAppContext(), "obtenerPoblaciones"), Mock.class);
        return parseResponse(Response.success(data.list));
    }

}
