/*
 * Serves charging summaries and details from canned JSON, with one mock resource per method. Each
 * payload is parsed into RechargeDetailsEvaResponse and returned through a successful Retrofit
 * response and parseResponse. The transaction, account and charging ids are never read, so each
 * method answers every call with the same payload.
 */
package com.prinevio.azkarga.data.repository.mock;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.operations.RechargeDetailsEvaResponse;
import unnamed.ChargingEvaDataSource;
import com.prinevio.azkarga.data.repository.Repository;
import unnamed.JsonHelper;
import com.prinevio.core.data.model.Resource;
import retrofit2.Response;

import java.io.IOException;

public class ChargingEvaRepositoryMock extends Repository implements ChargingEvaDataSource {
    @Override
    public Resource<RechargeDetailsEvaResponse> getChargingInProgressSummary(Long transactionId) throws IOException {
        // The in-progress summary uses a different key from the finished summary below, so the two
        // methods can return different payloads for the same transaction id.
        RechargeDetailsEvaResponse data = JsonHelper.fromJson(AzkargaApplication.getMockResponse(AzkargaApplication.getAppContext(), "obtenerResumenNuevaRecargaEnCurso"), RechargeDetailsEvaResponse.class);
        return parseResponse(Response.success(data));
    }

    @Override
    public Resource<RechargeDetailsEvaResponse> getChargingSummary(Long transactionId) throws IOException {
        RechargeDetailsEvaResponse data = JsonHelper.fromJson(AzkargaApplication.getMockResponse(AzkargaApplication.getAppContext(), "obtenerResumenNuevaRecarga"), RechargeDetailsEvaResponse.class);
        return parseResponse(Response.success(data));
    }

    @Override
    public Resource<RechargeDetailsEvaResponse> getChargingByAccountIdAndChargingId(Long accountId, String chargingId) throws IOException {
        // The detail lookup has a third key of its own, and both of its ids are ignored.
        RechargeDetailsEvaResponse data = JsonHelper.fromJson(AzkargaApplication.getMockResponse(AzkargaApplication.getAppContext(), "obtenerDetalleNuevaRecarga"), RechargeDetailsEvaResponse.class);
        return parseResponse(Response.success(data));
    }
}
