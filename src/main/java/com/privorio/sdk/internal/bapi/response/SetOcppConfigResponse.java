package com.privorio.sdk.internal.bapi.response;

/**
 * Response of the set OCPP config request.
 */
public final class SetOcppConfigResponse extends BaseBluetoothResponse<String> {
    /**
     * No-argument constructor; the base class always receives the same fixed arguments.
     */
    public SetOcppConfigResponse() {
        super();
    }
}
