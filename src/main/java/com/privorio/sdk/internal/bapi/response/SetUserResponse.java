package com.privorio.sdk.internal.bapi.response;

/**
 * Response of the set user request.
 */
public final class SetUserResponse extends BaseBluetoothResponse<String> {
    /**
     * No-argument constructor; the base class always receives the same fixed arguments.
     */
    public SetUserResponse() {
        super();
    }
}
