package com.privorio.sdk.internal.bapi.response;

/**
 * Response of the software check request.
 */
public final class SoftwareCheckResponse extends BaseBluetoothResponse<String> {
    /**
     * No-argument constructor; the base class always receives the same fixed arguments.
     */
    public SoftwareCheckResponse() {
        super();
    }
}
