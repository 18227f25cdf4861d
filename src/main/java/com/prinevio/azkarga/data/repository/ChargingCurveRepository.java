/*
 * Fetches the charging curve for a given tomaLogicaId. After checkSession(true) it wraps the id in
 * a RechargeCurveRequest, then either runs getRechargeCurve with the access token or, in mock
 * mode, parses the stored reply under the key obtenerCurvaCarga. Both paths end in parseResponse,
 * and session failures become redirectToLogin().
 */
package com.prinevio.azkarga.data.repository;

import retrofit2.Response;
import com.google.gson.Gson;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.common.exception.SessionExpiredException;
import com.prinevio.azkarga.common.exception.SessionRequiredException;
import com.prinevio.azkarga.data.model.map.RechargeCurveRequest;
import com.prinevio.azkarga.data.model.map.RechargeCurveResponse;
import com.prinevio.azkarga.data.repository.datasource.api.ChargingCurveApi;
import com.prinevio.azkarga.data.repository.datasource.api.TokenApi;

import java.io.IOException;

import unnamed.ChargingCurveDataSource;
import unnamed.JsonHelper;
import com.prinevio.core.data.model.Resource;

public class ChargingCurveRepository extends Repository implements ChargingCurveDataSource {

    private ChargingCurveApi api;

    public ChargingCurveRepository(TokenApi tokenApi, ChargingCurveApi api, Gson gson) {
        super(tokenApi, gson);
        this.api = api;
    }

    /**
     * tomaLogicaId is a boxed Long that goes into the request with no null check here.
     */
    @Override
    public Resource<RechargeCurveResponse> getChargingCurve(Long tomaLogicaId) throws IOException {
        try {
            // The session is checked even in mock mode. There, the request model goes unused and
            // Response.success wraps the parsed stored reply as a successful Retrofit response, so
            // parseResponse handles it like a good live reply.
            checkSession(true);

            // Create the request model
            RechargeCurveRequest requestModel = new RechargeCurveRequest(tomaLogicaId);

            // Mock mode answers from local data instead of calling the service
            return parseResponse(AzkargaApplication.isMockEnabled()
                    ? Response.success(
                            (RechargeCurveResponse) JsonHelper.fromJson(
                                    AzkargaApplication.getMockResponse(AzkargaApplication.getAppContext(),
                                            "obtenerCurvaCarga"),
                                    RechargeCurveResponse.class))
                    : api.getRechargeCurve(getAccessToken(), requestModel).execute());
        } catch (SessionRequiredException | SessionExpiredException e) {
            // A session failure returns the login redirect instead of a curve, and no call is
            // made.
            return redirectToLogin();
        }
    }
}
