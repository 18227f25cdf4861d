/*
 * Wraps a PowerInfusionEntity as the payload of a SET_POWER_INFUSION request, the setter matching
 * the String-typed GET_POWER_INFUSION query.
 */
package com.privorio.sdk.internal.bapi.request;

import com.privorio.sdk.internal.bapi.BluetoothCommand;
import com.privorio.sdk.internal.bapi.response.entity.PowerInfusionEntity;

/**
 * <p>This command modifies the PowerInfusion parameters.</p>
 */
public final class SetPowerInfusionRequest extends BaseBluetoothRequest<PowerInfusionEntity>{

    public SetPowerInfusionRequest(PowerInfusionEntity powerInfusionEntity) {
        super(BluetoothCommand.SET_POWER_INFUSION.getValue(), powerInfusionEntity);
    }
}
