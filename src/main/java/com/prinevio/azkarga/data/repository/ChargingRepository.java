/*
 * Starts, finishes and checks an in-progress charging session, each behind the inherited session
 * check. ChargingMapper turns a domain Charging into the start and finish bodies, while the
 * in-progress query builds its body from a bare account id. In both modes the reply ends up as a
 * Retrofit Response handed to parseResponse, so callers receive the same kind of Resource either
 * way. Session exceptions become redirectToLogin(), and IOException is left to the caller.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.common.exception.SessionExpiredException;
import com.prinevio.azkarga.common.exception.SessionRequiredException;
import com.prinevio.azkarga.data.mapper.ChargingMapper;
import com.prinevio.azkarga.data.model.operations.ProgressRechargeDetailsRequest;
import com.prinevio.azkarga.data.model.operations.ProgressRechargeDetailsResponse;
import com.prinevio.azkarga.data.model.operations.RechargeFinishRequest;
import com.prinevio.azkarga.data.model.operations.RechargeFinishResponse;
import com.prinevio.azkarga.data.model.operations.RechargeStartRequest;
import com.prinevio.azkarga.data.model.operations.RechargeStartResponse;
import com.prinevio.azkarga.data.repository.datasource.api.ChargingApi;
import com.prinevio.azkarga.data.repository.datasource.api.TokenApi;
import com.prinevio.azkarga.domain.model.Charging;

import java.io.IOException;

import javax.inject.Inject;

import unnamed.ChargingDataSource;
import unnamed.JsonHelper;
import retrofit2.Response;
import com.prinevio.core.data.model.Resource;

/**
 * Repository for starting, finishing and querying a charging session, with a local-JSON path
 * chosen by AzkargaApplication.isMockEnabled().
 */
public class ChargingRepository extends Repository implements ChargingDataSource {

    /**
     * Used only when isMockEnabled() is false.
     */
    private ChargingApi api;
    /**
     * Builds the start and finish request bodies from a Charging.
     */
    private ChargingMapper mapper;

    @Inject
    public ChargingRepository(TokenApi tokenManager, Gson gson, ChargingApi api, ChargingMapper mapper) {
        super(tokenManager, gson);
        this.api = api;
        this.mapper = mapper;
    }

    @Override
    public Resource<RechargeStartResponse> startCharging(Charging chargingData) throws IOException {

        try {

            // Only startCharging passes true; finalizeCharging and getChargingByAccountId pass
            // false.
            checkSession(true);
            // A Charging whose getOrderId() is null takes mapToRechargeStartRequest, and any
            // non-null order id takes mapToRechargeStartRequestPayPerUse. The body is built before
            // the mode check below, so a mapping failure surfaces even when no call is sent.
            RechargeStartRequest chargingStartRequest = chargingData.getOrderId() == null ? mapper.mapToRechargeStartRequest(chargingData) :
            mapper.mapToRechargeStartRequestPayPerUse(chargingData);

            // When AzkargaApplication.isMockEnabled() is true no network call is made: the response is parsed
            // from content loaded under the "comenzarRecarga" key and wrapped as a success, so it
            // passes through the same parseResponse path.
            return parseResponse(AzkargaApplication.isMockEnabled() ? Response.success(JsonHelper.fromJson(AzkargaApplication.getMockResponse(AzkargaApplication.getAppContext(),
                    "comenzarRecarga"), RechargeStartResponse.class)) : api.startRecharge(getAccessToken(),
                    chargingStartRequest).execute());
        }
        catch (SessionRequiredException | SessionExpiredException e) {
            // Any SessionRequiredException or SessionExpiredException raised in the try ends here
            // as the login-redirect Resource rather than propagating.
            return redirectToLogin();
        }
    }

    /**
     * isFull is handed to the mapper unchanged; the same isMockEnabled() switch chooses between
     * "finalizarRecarga" content and the finish endpoint.
     */
    @Override
    public Resource<RechargeFinishResponse> finalizeCharging(Charging chargingData, boolean isFull) throws IOException {

        try {

            checkSession(false);

            // The body is mapped before the mode check, just as in startCharging.
            RechargeFinishRequest chargingFinishRequest = mapper.mapToRechargeFinishRequest(chargingData, isFull);

            return parseResponse(AzkargaApplication.isMockEnabled() ? Response.success(JsonHelper.fromJson(AzkargaApplication.getMockResponse(AzkargaApplication.getAppContext(),
                    "finalizarRecarga"), RechargeFinishResponse.class)) : api.finishRecharge(getAccessToken(),
                    chargingFinishRequest).execute());
        }
        catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }
    }

    /**
     * Takes a primitive long, so a caller holding a null Long fails with NullPointerException on
     * unboxing before this method runs.
     */
    public Resource<ProgressRechargeDetailsResponse> getChargingByAccountId(long accountId) throws IOException {

        try {

            checkSession(false);

             // Only the account id goes into this body; the mapper is not involved.
             ProgressRechargeDetailsRequest rechargeDetailsInProgressRequest = new ProgressRechargeDetailsRequest(
                     accountId);

            // Uses the same isMockEnabled() switch as the calls above, here with the "consultarRecargaEnCurso"
            // key.
            return parseResponse(AzkargaApplication.isMockEnabled() ? Response.success(JsonHelper.fromJson(AzkargaApplication.getMockResponse(AzkargaApplication.getAppContext(),
                    "consultarRecargaEnCurso"), ProgressRechargeDetailsResponse.class)) : api.getProgressRechargeDetails(getAccessToken(),
                    rechargeDetailsInProgressRequest).execute());
        }
        catch (SessionRequiredException | SessionExpiredException e) {
            // Same login-redirect handling as the two calls above.
            return redirectToLogin();
        }
    }
}
