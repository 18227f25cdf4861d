/*
 * Asks AppConnectorApi whether a connector of a charge point has connected or disconnected, and
 * returns the answer as a Resource. Both methods build the same
 * ConnectionDisconnectionStatusRequest and differ only in the endpoint they call. Each checks the
 * session first and returns redirectToLogin() when a session is required or has expired.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.model.map.ConnectionDisconnectionStatusRequest;
import com.prinevio.azkarga.data.model.map.ConnectionDisconnectionStatusResponse;
import com.prinevio.azkarga.data.repository.datasource.api.AppConnectorApi;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;
import com.prinevio.core.data.model.Resource;
import com.prinevio.core.exception.SessionExpiredException;
import com.prinevio.core.exception.SessionRequiredException;

import java.io.IOException;

import unnamed.ConnectionStatusApi;

public class AppConnectorRepository extends Repository implements ConnectionStatusApi {

    private final AppConnectorApi api;

    public AppConnectorRepository(OauthApi tokenApi, Gson gson, AppConnectorApi api) {
        super(tokenApi, gson);
        this.api = api;
    }

    @Override
    public Resource<ConnectionDisconnectionStatusResponse> getConnectionStatus(Long cuprId, Long connectorId) throws IOException {
        try {
            checkSession(false);
            // The request gets connectorId before cuprId, the reverse of this method's parameter
            // order; getDisconnectionStatus builds it the same way, so both must change together.
            ConnectionDisconnectionStatusRequest request = new ConnectionDisconnectionStatusRequest(connectorId, cuprId);
            // An IOException from executing the call is not caught and reaches the caller.
            return parseResponse(api.getConnectionStatus(getAccessToken(), request).execute());
        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }
    }

    @Override
    public Resource<ConnectionDisconnectionStatusResponse> getDisconnectionStatus(Long cuprId, Long connectorId) throws IOException {
        try {
            checkSession(false);
            ConnectionDisconnectionStatusRequest request = new ConnectionDisconnectionStatusRequest(connectorId, cuprId);
            return parseResponse(api.getDisconnectionStatus(getAccessToken(), request).execute());
        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }
    }
}
