package com.prinevio.azkarga.data.repository.mock;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.map.RechargeCurveResponse;
import com.prinevio.azkarga.data.repository.ChargingCurveRepository;
import com.prinevio.azkarga.data.repository.Repository;
import com.prinevio.azkarga.data.util.JsonParser;
import com.prinevio.azkarga.data.util.Result;
import com.prinevio.azkarga.data.util.ResponseUtils;

import java.io.IOException;

public class ChargingCurveRepositoryMock extends Repository implements ChargingCurveRepository {
    @Override
    public Result<RechargeCurveResponse> getChargingCurve(Long accountId) throws IOException {
        RechargeCurveResponse data = JsonParser.fromJson(AzkargaApplication.a0(AzkargaApplication.j(), "obtenerCurvaCarga"), RechargeCurveResponse.class);
        return parseResponse(ResponseUtils.wrap(data));
    }
}
