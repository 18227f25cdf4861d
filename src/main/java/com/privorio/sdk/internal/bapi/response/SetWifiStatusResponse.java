package com.privorio.sdk.internal.bapi.response;

/**
 * Response of the set wifi status request.
 */
public final class SetWifiStatusResponse extends BaseBluetoothResponse<String>{
    /**
     * No-argument constructor; the base class always receives the same fixed arguments.
     */
    public SetWifiStatusResponse() {
        super();
    }
}
