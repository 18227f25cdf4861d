/*
 * Wraps a BatteryConfigEntity, a type from the response entity package, as the payload of a
 * SET_BATTERY_CONFIG request.
 */
package com.privorio.sdk.internal.bapi.request;

import com.privorio.sdk.internal.bapi.BluetoothCommand;
import com.privorio.sdk.internal.bapi.response.entity.BatteryConfigEntity;

/**
 * <p>This command changes the battery settings configuration.</p>
 */
public final class SetBatteryConfigRequest extends BaseBluetoothRequest<BatteryConfigEntity> {

    /**
     * The entity is passed unchanged to the base constructor.
     */
    public SetBatteryConfigRequest(BatteryConfigEntity batteryConfigEntity) {
        super(BluetoothCommand.SET_BATTERY_CONFIG.getValue(), batteryConfigEntity);
    }
}
