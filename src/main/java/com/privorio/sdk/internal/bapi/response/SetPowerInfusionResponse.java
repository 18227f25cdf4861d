package com.privorio.sdk.internal.bapi.response;

/**
 * Response of the set power infusion request.
 */
public final class SetPowerInfusionResponse extends BaseBluetoothResponse<String> {
    /**
     * No-argument constructor; the base class always receives the same fixed arguments.
     */
    public SetPowerInfusionResponse() {
        super();
    }
}
