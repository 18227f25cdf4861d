package com.privorio.sdk.internal.bapi.response;

/**
 * Response of the set user id request.
 */
public final class SetUserIdResponse extends BaseBluetoothResponse<String> {
    /**
     * No-argument constructor; the base class always receives the same fixed arguments.
     */
    public SetUserIdResponse() {
        super();
    }
}
