package com.privorio.sdk.internal.bapi.response;

/**
 * Response of the set user list request.
 */
public final class SetUserListResponse extends BaseBluetoothResponse<String> {
    /**
     * No-argument constructor; the base class always receives the same fixed arguments.
     */
    public SetUserListResponse() {
        super();
    }
}
