package com.privorio.sdk.internal.bapi.response;

/**
 * Response of the set wifi request.
 */

public final class SetWifiResponse extends BaseBluetoothResponse<String> {
    /**
     * No-argument constructor; the base class always receives the same fixed arguments.
     */
    public SetWifiResponse() {
        super();
    }
}
