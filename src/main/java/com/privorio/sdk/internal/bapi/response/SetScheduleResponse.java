package com.privorio.sdk.internal.bapi.response;

/**
 * Response of the set schedule request.
 */
public final class SetScheduleResponse extends BaseBluetoothResponse<String> {
    /**
     * No-argument constructor; the base class always receives the same fixed arguments.
     */
    public SetScheduleResponse() {
        super();
    }
}
