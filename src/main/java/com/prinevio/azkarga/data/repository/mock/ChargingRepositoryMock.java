package com.prinevio.azkarga.data.repository.mock;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.operations.ProgressRechargeDetailsResponse;
import com.prinevio.azkarga.data.model.operations.RechargeFinishResponse;
import com.prinevio.azkarga.data.model.operations.RechargeStartResponse;
import com.prinevio.azkarga.data.repository.ChargingRepository;
import com.prinevio.azkarga.data.repository.Repository;
import com.prinevio.azkarga.data.util.JsonParser;
import com.prinevio.azkarga.data.util.Result;
import com.prinevio.azkarga.data.util.ResponseUtils;
import com.prinevio.azkarga.domain.model.Charging;

import java.io.IOException;

public class ChargingRepositoryMock extends Repository implements ChargingRepository {
    public Result<ProgressRechargeDetailsResponse> getChargingByAccountId(long accountId) throws IOException {
        ProgressRechargeDetailsResponse data = JsonParser.fromJson(
                AzkargaApplication.a0(AzkargaApplication.j(), "consultarRecargaEnCurso"), ProgressRechargeDetailsResponse.class);
        return parseResponse(ResponseUtils.wrap(data));
    }

    @Override
    public Result<RechargeStartResponse> startCharging(Charging request) throws IOException {
        // The Charging request is not read; the start response does not depend on it.
        RechargeStartResponse data = JsonParser.fromJson(AzkargaApplication.a0(AzkargaApplication.j(), "comenzarRecarga"), RechargeStartResponse.class);
        return parseResponse(ResponseUtils.wrap(data));
    }

  @Override
  public Result<RechargeFinishResponse> finalizeCharging(Charging request, boolean isParked) throws IOException {
      RechargeFinishResponse data = JsonParser.fromJson(AzkargaApplication.a0(AzkargaApplication.j(), "finalizarRecarga"), RechargeFinishResponse.class);
      return parseResponse(ResponseUtils.wrap(data));
  }
}
