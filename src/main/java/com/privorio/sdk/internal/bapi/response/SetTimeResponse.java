package com.privorio.sdk.internal.bapi.response;

/**
 * Response of the set time request.
 */
public final class SetTimeResponse extends BaseBluetoothResponse<String> {
    /**
     * No-argument constructor; the base class always receives the same fixed arguments.
     */
    public SetTimeResponse() {
        super();
    }
}
