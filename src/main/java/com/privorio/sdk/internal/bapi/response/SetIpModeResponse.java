package com.privorio.sdk.internal.bapi.response;

/**
 * Response of the set IP mode request.
 */
public final class SetIpModeResponse extends BaseBluetoothResponse<String> {
    /**
     * No-argument constructor; the base class always receives the same fixed arguments.
     */
    public SetIpModeResponse() {
        super();
    }
}
