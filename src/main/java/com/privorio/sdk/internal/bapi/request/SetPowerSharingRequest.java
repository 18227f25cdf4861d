/*
 * Wraps a PowerSharingEntity as the payload of a SET_POWER_SHARING request;
 * SetDynamicPowerSharingRequest sends the same command with a different entity type.
 */
package com.privorio.sdk.internal.bapi.request;

import com.privorio.sdk.internal.bapi.BluetoothCommand;
import com.privorio.sdk.internal.bapi.response.entity.PowerSharingEntity;

/**
 * <p>This command changes the Power Sharing configuration.</p>
 */
public final class SetPowerSharingRequest extends BaseBluetoothRequest<PowerSharingEntity> {

    public SetPowerSharingRequest(PowerSharingEntity powerSharing) {
        super(BluetoothCommand.SET_POWER_SHARING.getValue(), powerSharing);
    }
}
