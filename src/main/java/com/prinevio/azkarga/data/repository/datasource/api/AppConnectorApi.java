/*
 * Queries the connection and disconnection status of a connector through two authorized POST calls
 * that share one request type and one response type.
 */
package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.map.ConnectionDisconnectionStatusRequest;
import com.prinevio.azkarga.data.model.map.ConnectionDisconnectionStatusResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface AppConnectorApi {

    @POST("appconnector/connectionStatus")
    Call<ConnectionDisconnectionStatusResponse> getConnectionStatus(
            @Header("Authorization") String token,
            @Body ConnectionDisconnectionStatusRequest request
    );

    /**
     * This call uses the same body and response classes as getConnectionStatus, and only the path
     * differs. The caller therefore selects the phase by which method it calls, not by anything in
     * the request.
     */
    @POST("appconnector/disconnectionStatus")
    Call<ConnectionDisconnectionStatusResponse> getDisconnectionStatus(
            @Header("Authorization") String token,
            @Body ConnectionDisconnectionStatusRequest request
    );
}
