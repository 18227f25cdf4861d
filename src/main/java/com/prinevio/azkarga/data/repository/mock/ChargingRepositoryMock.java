/*
 * Simulates a charging session with canned JSON. Querying the session in progress, starting and
 * finishing each read their own mock resource and parse it with JsonHelper into the matching
 * response class. Each returns it through a successful Retrofit response and parseResponse. No
 * state links the calls, so finishing works without a prior start and the same payloads come back
 * every time.
 */
package com.prinevio.azkarga.data.repository.mock;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.operations.ProgressRechargeDetailsResponse;
import com.prinevio.azkarga.data.model.operations.RechargeFinishResponse;
import com.prinevio.azkarga.data.model.operations.RechargeStartResponse;
import unnamed.ChargingDataSource;
import com.prinevio.azkarga.data.repository.Repository;
import unnamed.JsonHelper;
import com.prinevio.core.data.model.Resource;
import retrofit2.Response;
import com.prinevio.azkarga.domain.model.Charging;

import java.io.IOException;

public class ChargingRepositoryMock extends Repository implements ChargingDataSource {
    /**
     * The account id is ignored, so any account gets the same session in progress.
     */
    public Resource<ProgressRechargeDetailsResponse> getChargingByAccountId(long accountId) throws IOException {
        ProgressRechargeDetailsResponse data = JsonHelper.fromJson(
                AzkargaApplication.getMockResponse(AzkargaApplication.getAppContext(), "consultarRecargaEnCurso"), ProgressRechargeDetailsResponse.class);
        return parseResponse(Response.success(data));
    }

    @Override
    public Resource<RechargeStartResponse> startCharging(Charging request) throws IOException {
        RechargeStartResponse data = JsonHelper.fromJson(AzkargaApplication.getMockResponse(AzkargaApplication.getAppContext(), "comenzarRecarga"), RechargeStartResponse.class);
        return parseResponse(Response.success(data));
    }

  @Override
  public Resource<RechargeFinishResponse> finalizeCharging(Charging request, boolean isParked) throws IOException {
      // The request and the parked flag are ignored, so the canned finish response never varies
      // with them.
      RechargeFinishResponse data = JsonHelper.fromJson(AzkargaApplication.getMockResponse(AzkargaApplication.getAppContext(), "finalizarRecarga"), RechargeFinishResponse.class);
      return parseResponse(Response.success(data));
  }
}
