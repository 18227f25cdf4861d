package com.privorio.sdk.internal.bapi.request;

import com.privorio.sdk.internal.bapi.BluetoothCommand;

/**
 * <p>This command allows obtaining the PowerSharing configuration.</p>
 */
public final class GetPowerSharingRequest extends BaseBluetoothRequest<String> {

    public GetPowerSharingRequest() {
        // No parameter is passed; the base request gets only the GET_POWER_SHARING command code.
        super(BluetoothCommand.GET_POWER_SHARING.getValue());
    }
}
