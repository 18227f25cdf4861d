package com.prinevio.azkarga.data.repository.mock;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.operations.RechargeDetailsEvaResponse;
import com.prinevio.azkarga.data.repository.ChargingEvaRepository;
import com.prinevio.azkarga.data.repository.Repository;
import com.prinevio.azkarga.data.util.JsonParser;
import com.prinevio.azkarga.data.util.Result;
import com.prinevio.azkarga.data.util.ResponseUtils;

import java.io.IOException;

public class ChargingEvaRepositoryMock extends Repository implements ChargingEvaRepository {
    @Override
    public Result<RechargeDetailsEvaResponse> getChargingInProgressSummary(Long transactionId) throws IOException {
        // The in-progress summary and the finished summary read different fixtures, so the two
        // screens can show different data.
        RechargeDetailsEvaResponse data = JsonParser.fromJson(AzkargaApplication.a0(AzkargaApplication.j(), "obtenerResumenNuevaRecargaEnCurso"), RechargeDetailsEvaResponse.class);
        return parseResponse(ResponseUtils.wrap(data));
    }

    @Override
    public Result<RechargeDetailsEvaResponse> getChargingSummary(Long transactionId) throws IOException {
        RechargeDetailsEvaResponse data = JsonParser.fromJson(AzkargaApplication.a0(AzkargaApplication.j(), "obtenerResumenNuevaRecarga"), RechargeDetailsEvaResponse.class);
        return parseResponse(ResponseUtils.wrap(data));
    }

    @Override
    public Result<RechargeDetailsEvaResponse> getChargingByAccountIdAndChargingId(Long accountId, String chargingId) throws IOException {
        // The charging id and account id do not select anything; the detail fixture is fixed.
        RechargeDetailsEvaResponse data = JsonParser.fromJson(AzkargaApplication.a0(AzkargaApplication.j(), "obtenerDetalleNuevaRecarga"), RechargeDetailsEvaResponse.class);
        return parseResponse(ResponseUtils.wrap(data));
    }
}
