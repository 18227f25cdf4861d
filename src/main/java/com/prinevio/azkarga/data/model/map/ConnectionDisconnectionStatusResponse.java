package com.prinevio.azkarga.data.model.map;

/**
 * Connection or disconnection state of a connector, as a code.
 */
public class ConnectionDisconnectionStatusResponse {

    private String code;

    public String getCode() {
        return code;
    }
}
