package com.privorio.sdk.internal.bapi.response;

/**
 * Response of the set mobile connectivity status request.
 */

public final class SetMobileConnectivityStatusResponse extends BaseBluetoothResponse<String> {
    /**
     * No-argument constructor; the base class always receives the same fixed arguments.
     */
    public SetMobileConnectivityStatusResponse() {
        super();
    }
}
