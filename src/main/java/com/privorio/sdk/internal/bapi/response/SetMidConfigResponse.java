package com.privorio.sdk.internal.bapi.response;

/**
 * Response of the set MID config request.
 */
public final class SetMidConfigResponse extends BaseBluetoothResponse<String> {
    /**
     * No-argument constructor; the base class always receives the same fixed arguments.
     */
    public SetMidConfigResponse() {
        super();
    }
}
