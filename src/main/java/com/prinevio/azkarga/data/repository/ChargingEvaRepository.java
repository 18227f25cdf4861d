/*
 * Queries charging-session details over synchronous Retrofit calls. Every method runs the same
 * sequence: the inherited checkSession, then a request body, then the API call carrying
 * getAccessToken(), then parseResponse on the raw Response. A SessionRequiredException or
 * SessionExpiredException raised anywhere in that sequence becomes the redirectToLogin() Resource.
 * An IOException from execute() propagates to the caller.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.common.exception.SessionExpiredException;
import com.prinevio.azkarga.common.exception.SessionRequiredException;
import com.prinevio.azkarga.data.mapper.ChargingMapper;
import com.prinevio.azkarga.data.model.operations.RechargeDetailsEvaRequest;
import com.prinevio.azkarga.data.model.operations.RechargeDetailsEvaResponse;
import com.prinevio.azkarga.data.model.operations.RechargeDetailsIbdEvaRequest;
import com.prinevio.azkarga.data.model.operations.RechargeInProgressDetailEvaRequest;
import com.prinevio.azkarga.data.repository.datasource.api.ChargingEvaApi;
import com.prinevio.azkarga.data.repository.datasource.api.TokenApi;

import java.io.IOException;

import javax.inject.Inject;

import unnamed.ChargingEvaDataSource;
import retrofit2.Response;
import com.prinevio.core.data.model.Resource;

public class ChargingEvaRepository extends Repository implements ChargingEvaDataSource {

    /**
     * Charging endpoints; each call receives the access token as its first argument.
     */
    private ChargingEvaApi api;
    private ChargingMapper mapper;

    @Inject
    public ChargingEvaRepository(TokenApi tokenManager, Gson gson,  ChargingEvaApi api, ChargingMapper mapper) {
        super(tokenManager, gson);
        this.api = api;
        this.mapper = mapper;
    }

    /**
     * Chooses the endpoint by whether accountId is present; when it is, chargingRequestId is not
     * sent at all.
     */
    @Override
    public Resource<RechargeDetailsEvaResponse> getChargingByAccountIdAndChargingId(Long accountId, String chargingRequestId) throws IOException {

        try {

            // Passes true here, while the two summary queries below pass false.
            checkSession(true);
            Response<RechargeDetailsEvaResponse> response;

            if (accountId != null) {
                RechargeDetailsIbdEvaRequest rechargeDetailsIbdEvaRequest = new RechargeDetailsIbdEvaRequest(accountId);
                response = api.getRechargeIbdDetails(getAccessToken(), rechargeDetailsIbdEvaRequest).execute();
            } else {
                // This branch runs only with a null accountId, so the body holds null and the
                // charging request id. For example, (null, "R1") goes to getRechargeDetails,
                // whereas (5L, "R1") took the branch above and sent only 5.
                RechargeDetailsEvaRequest rechargeDetailsEvaRequest = new RechargeDetailsEvaRequest(accountId, chargingRequestId);
                response = api.getRechargeDetails(getAccessToken(), rechargeDetailsEvaRequest).execute();
            }

            // execute() runs on the calling thread and either returns once the server replies or
            // throws IOException.
            return parseResponse(response);
        }
        catch (SessionRequiredException | SessionExpiredException e) {
            // Callers therefore get a Resource for session failures and only need to handle
            // IOException.
            return redirectToLogin();
        }
    }

    @Override
    public Resource<RechargeDetailsEvaResponse> getChargingInProgressSummary(Long accountId) throws IOException {

        try {

            checkSession(false);

            RechargeInProgressDetailEvaRequest rechargeInProgressDetailEvaRequest = new RechargeInProgressDetailEvaRequest(null,
                    null, null);

            return parseResponse(api.getRechargeInProgressDetails(getAccessToken(), rechargeInProgressDetailEvaRequest).execute());
        }
        catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }
    }

    @Override
    public Resource<RechargeDetailsEvaResponse> getChargingSummary(Long accountId) throws IOException {

        try {

            checkSession(false);

            RechargeDetailsEvaRequest rechargeDetailsEvaRequest = new RechargeDetailsEvaRequest(
                    null,
                    null);

            // Same sequence as the in-progress query, but against getRechargeResum with the
            // two-field request built above.
            return parseResponse(api.getRechargeResum(getAccessToken(), rechargeDetailsEvaRequest).execute());
        }
        catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }
    }
}
