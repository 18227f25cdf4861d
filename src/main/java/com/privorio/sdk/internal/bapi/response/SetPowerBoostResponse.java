package com.privorio.sdk.internal.bapi.response;

/**
 * Response of the set power boost request.
 */
public final class SetPowerBoostResponse extends BaseBluetoothResponse<String> {
    /**
     * No-argument constructor; the base class always receives the same fixed arguments.
     */
    public SetPowerBoostResponse() {
        super();
    }
}
