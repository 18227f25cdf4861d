package com.privorio.sdk.internal.bapi.response;

/**
 * Response of the start/stop charging request.
 */

public final class StartStopChargingResponse extends BaseBluetoothResponse<String> {
    /**
     * No-argument constructor; the base class always receives the same fixed arguments.
     */
    public StartStopChargingResponse() {
        super();
    }
}
