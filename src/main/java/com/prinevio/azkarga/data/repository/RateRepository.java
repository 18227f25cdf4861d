/*
 * Returns charge-point rates for a charging spot as a Resource. The rates are read from a remote
 * config entry rather than fetched from ChargingPointEvaApi. The entry's JSON text is parsed into
 * the nested Mock holder, and its list is wrapped in a successful Retrofit Response. That response
 * then goes through the inherited parseResponse exactly as a network reply would. A session check
 * runs first, and either session exception leads to redirectToLogin().
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.common.exception.SessionExpiredException;
import com.prinevio.azkarga.common.exception.SessionRequiredException;
import com.prinevio.azkarga.data.model.operations.ChargePointRateRequest;
import com.prinevio.azkarga.data.model.operations.ChargePointRateResponse;
import com.prinevio.azkarga.data.repository.datasource.api.ChargingPointEvaApi;
import com.prinevio.azkarga.data.repository.datasource.api.TokenApi;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;
import unnamed.JsonHelper;
import unnamed.RateDataSource;
import com.prinevio.core.data.model.Resource;

public class RateRepository extends Repository implements RateDataSource {

    /**
     * Shape the remote config JSON is parsed into: an object whose list field holds the rate
     * entries.
     */
    public class Mock {
        public List<ChargePointRateResponse> list;
    }

    private ChargingPointEvaApi api;

    @Inject
    public RateRepository(TokenApi tokenApi, Gson gson, ChargingPointEvaApi api) {
        super(tokenApi, gson);
        this.api = api;
    }

    /**
     * Rates are read from a mocked remote config entry instead of the API.
     */
    public Resource<List<ChargePointRateResponse>> findByChargingSpotId(
            Long id, boolean promoVisible)
            throws IOException {

        try {
            checkSession(false);

            final ChargePointRateRequest request = new ChargePointRateRequest(id, promoVisible);

            // The config key is fixed, so id and promoVisible do not affect which entry is read.
            final String jsonString = AzkargaApplication.getRemoteConfig(
                    AzkargaApplication.getContext(), "mostrarTarifaPR-ConPromo100");
            final Mock mock = JsonHelper.fromJson(jsonString, Mock.class);

            // Response.success builds a 200 OK Retrofit response with mock.list as its body, so
            // parseResponse treats it like any successful call.
            final Response<List<ChargePointRateResponse>> response = Response.success(mock.list);
            return parseResponse(response);

        } catch (SessionRequiredException | SessionExpiredException exception) {
            return redirectToLogin();
        }
    }
}
