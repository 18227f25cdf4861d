/*
 * Looks up details of one physical socket through the charging-point API. It follows the same
 * session-check, token, execute and parseResponse sequence as the other repositories, with session
 * exceptions turned into redirectToLogin().
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.common.exception.SessionExpiredException;
import com.prinevio.azkarga.common.exception.SessionRequiredException;
import com.prinevio.azkarga.data.mapper.ChargingSocketTypeDataMapper;
import com.prinevio.azkarga.data.model.map.PhysicalSocketDetailsRR;
import com.prinevio.azkarga.data.repository.datasource.api.ChargingPointApi;
import com.prinevio.azkarga.data.repository.datasource.api.TokenApi;

import java.io.IOException;

import javax.inject.Inject;

import unnamed.ChargingSpotDataSource;
import com.prinevio.core.data.model.Resource;

public class ChargingSpotRepository extends Repository implements ChargingSpotDataSource {

    private final ChargingPointApi api;

    @Inject
    public ChargingSpotRepository(TokenApi tokenManager, Gson gson, ChargingPointApi api,
            ChargingSocketTypeDataMapper mapper) {
        super(tokenManager, gson);
        this.api = api;
    }

    @Override
    public Resource<PhysicalSocketDetailsRR> socketFromPr(long prId, long socketId,
                                                                      boolean isEvRequest) throws IOException {
        try {
            // Runs before the body is built, so a session failure returns the redirect without
            // calling the API.
            checkSession(true);

            // The same PhysicalSocketDetailsRR type serves as both the request body here and the
            // response body type, carrying prId, socketId and isEvRequest as given.
            final PhysicalSocketDetailsRR body = new PhysicalSocketDetailsRR(prId, socketId, isEvRequest);
            return parseResponse(api.getPhysicalSocketDetails(getAccessToken(), body).execute());

        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }

    }
}
