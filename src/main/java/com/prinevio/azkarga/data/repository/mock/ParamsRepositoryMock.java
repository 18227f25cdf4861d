/*
 * Serves recharge parameters from a canned mock response rather than a live call. The mock string
 * for the key is parsed into the response model and wrapped as a successful Retrofit response, and
 * the inherited parseResponse turns that into a Resource.
 */
package com.prinevio.azkarga.data.repository.mock;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.operations.RechargeParametersResponse;
import com.prinevio.core.data.model.Resource;
import unnamed.ParamsDataSource;
import com.prinevio.azkarga.data.repository.Repository;
import unnamed.JsonHelper;
import retrofit2.Response;

import java.io.IOException;

public class ParamsRepositoryMock extends Repository implements ParamsDataSource {
    @Override
    public Resource<RechargeParametersResponse> getParamsRecharge(long cuenc, long contract) throws IOException {
        // Neither id argument is read, so every call yields the same parsed parameters.
        String response = AzkargaApplication.getMockResponse(AzkargaApplication.getContext(),
                "obtenerParametrosRecarga");
        RechargeParametersResponse rechargeParametersApiResponse = JsonHelper.fromJson(response, RechargeParametersResponse.class);
        return parseResponse(Response.success(rechargeParametersApiResponse));
    }
}
