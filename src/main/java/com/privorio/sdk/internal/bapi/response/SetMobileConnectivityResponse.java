package com.privorio.sdk.internal.bapi.response;

/**
 * Response of the set mobile connectivity request.
 */
public final class SetMobileConnectivityResponse extends BaseBluetoothResponse<String> {
    /**
     * No-argument constructor; the base class always receives the same fixed arguments.
     */
    public SetMobileConnectivityResponse() {
        super();
    }
}
