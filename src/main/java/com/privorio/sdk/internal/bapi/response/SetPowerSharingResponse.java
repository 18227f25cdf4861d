package com.privorio.sdk.internal.bapi.response;

/**
 * Response of the set power sharing request.
 */
public final class SetPowerSharingResponse extends BaseBluetoothResponse<String> {
    /**
     * No-argument constructor; the base class always receives the same fixed arguments.
     */
    public SetPowerSharingResponse() {
        super();
    }
}
