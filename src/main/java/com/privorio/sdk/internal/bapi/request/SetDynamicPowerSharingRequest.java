package com.privorio.sdk.internal.bapi.request;

import com.privorio.sdk.internal.bapi.BluetoothCommand;
import com.privorio.sdk.internal.bapi.response.entity.SetDynamicPowerSharingEntity;

/**
 * <p>This allows the dynamic management of the power sharing system.</p>
 * <p>It is sent with the power sharing command.</p>
 */
public final class SetDynamicPowerSharingRequest extends BaseBluetoothRequest<SetDynamicPowerSharingEntity> {

    public SetDynamicPowerSharingRequest(SetDynamicPowerSharingEntity dynamicPowerSharing) {
        // This shares the SET_POWER_SHARING command with SetPowerSharingRequest; only the entity
        // type differs between the two.
        super(BluetoothCommand.SET_POWER_SHARING.getValue(), dynamicPowerSharing);
    }
}
