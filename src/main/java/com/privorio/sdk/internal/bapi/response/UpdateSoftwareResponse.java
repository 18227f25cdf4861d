package com.privorio.sdk.internal.bapi.response;

/**
 * Response of the update software request.
 */
public final class UpdateSoftwareResponse extends BaseBluetoothResponse<String> {
    /**
     * No-argument constructor; the base class always receives the same fixed arguments.
     */
    public UpdateSoftwareResponse() {
        super();
    }
}
