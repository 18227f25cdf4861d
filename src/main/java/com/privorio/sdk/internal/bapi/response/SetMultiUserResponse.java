package com.privorio.sdk.internal.bapi.response;

/**
 * Response of the set multi user request.
 */
public final class SetMultiUserResponse extends BaseBluetoothResponse<String> {
    /**
     * No-argument constructor; the base class always receives the same fixed arguments.
     */
    public SetMultiUserResponse() {
        super();
    }
}
