package com.privorio.sdk.internal.bapi.response;

/**
 * Response of the set max charging current request.
 */
public final class SetMaxChargingCurrentResponse extends BaseBluetoothResponse<String> {
    /**
     * No-argument constructor; the base class always receives the same fixed arguments.
     */
    public SetMaxChargingCurrentResponse() {
        super();
    }
}
