package com.prinevio.azkarga.data.repository.mock;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.operations.RechargeParametersResponse;
import com.prinevio.azkarga.data.repository.ApiResponse;
import com.prinevio.azkarga.data.repository.ParamsRepository;
import com.prinevio.azkarga.data.repository.Repository;
import com.prinevio.azkarga.data.util.JsonHelper;
import com.prinevio.azkarga.data.util.ResponseHelper;

import java.io.IOException;

/**
 * Stands in for the parameters repository by serving a canned JSON response instead of calling the
 * service.
 */
public class ParamsRepositoryMock extends Repository implements ParamsRepository {
    @Override
    public ApiResponse<RechargeParametersResponse> getParamsRecharge(long cuenc, long contract) throws IOException {
        // Both arguments are ignored, so every account and contract gets the same recharge
        // parameters.
        String response = AzkargaApplication.getMockResponse(AzkargaApplication.getContext(),
                "obtenerParametrosRecarga");
        RechargeParametersResponse rechargeParametersApiResponse = JsonHelper.fromJson(response, RechargeParametersResponse.class);
        return parseResponse(ResponseHelper.wrap(rechargeParametersApiResponse));
    }
}
