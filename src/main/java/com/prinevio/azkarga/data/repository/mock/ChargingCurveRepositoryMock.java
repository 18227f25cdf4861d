/*
 * Returns a canned charging curve: getChargingCurve ignores the account id, parses the mock
 * resource under a fixed key with JsonHelper into RechargeCurveResponse, wraps it as a successful
 * Retrofit response and hands it to the inherited parseResponse.
 */
package com.prinevio.azkarga.data.repository.mock;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.map.RechargeCurveResponse;
import unnamed.ChargingCurveDataSource;
import com.prinevio.azkarga.data.repository.Repository;
import unnamed.JsonHelper;
import com.prinevio.core.data.model.Resource;
import retrofit2.Response;

import java.io.IOException;

public class ChargingCurveRepositoryMock extends Repository implements ChargingCurveDataSource {
    @Override
    public Resource<RechargeCurveResponse> getChargingCurve(Long accountId) throws IOException {
        RechargeCurveResponse data = JsonHelper.fromJson(AzkargaApplication.getMockResponse(AzkargaApplication.getAppContext(), "obtenerCurvaCarga"), RechargeCurveResponse.class);
        return parseResponse(Response.success(data));
    }
}
