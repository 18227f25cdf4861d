package com.privorio.sdk.internal.bapi.response;

/**
 * Response of the unlock mobile SIM request.
 */
public final class UnlockMobileSimResponse extends BaseBluetoothResponse<String> {
    /**
     * No-argument constructor; the base class always receives the same fixed arguments.
     */
    public UnlockMobileSimResponse() {
        super();
    }
}
