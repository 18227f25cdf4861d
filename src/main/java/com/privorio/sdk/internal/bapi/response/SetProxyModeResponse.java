package com.privorio.sdk.internal.bapi.response;

/**
 * Response of the set proxy mode request.
 */

public final class SetProxyModeResponse extends BaseBluetoothResponse<String> {
    /**
     * No-argument constructor; the base class always receives the same fixed arguments.
     */
    public SetProxyModeResponse() {
        super();
    }
}
