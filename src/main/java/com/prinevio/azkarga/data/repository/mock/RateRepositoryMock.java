/*
 * Returns charge point rates from a single canned mock response. The response is parsed into the
 * nested Mock wrapper, and its list is wrapped as a successful Retrofit response for the inherited
 * parseResponse.
 */
package com.prinevio.azkarga.data.repository.mock;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.operations.ChargePointRateResponse;
import com.prinevio.core.data.model.Resource;
import unnamed.RateDataSource;
import com.prinevio.azkarga.data.repository.Repository;
import unnamed.JsonHelper;
import retrofit2.Response;

import java.io.IOException;
import java.util.List;

public class RateRepositoryMock extends Repository implements RateDataSource {

    public Resource<List<ChargePointRateResponse>> findByChargingSpotId(Long cuprId, boolean pedirPrecioTotal) throws IOException {
        // The same mock string is used for any spot id and for either pedirPrecioTotal value.
        String response = AzkargaApplication.getMockResponse(AzkargaApplication.getContext(), "mostrarTarifaPR-ConPromo100");
        Mock responseApi = JsonHelper.fromJson(response, Mock.class);
        return parseResponse(Response.success(responseApi.list));
    }

    public class Mock {
        public List<ChargePointRateResponse> list;
    }
}
