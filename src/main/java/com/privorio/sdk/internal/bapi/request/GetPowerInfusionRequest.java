/*
 * Builds the GET_POWER_INFUSION query as a String-typed request; the base constructor receives the
 * command value and no parameter.
 */
package com.privorio.sdk.internal.bapi.request;

import com.privorio.sdk.internal.bapi.BluetoothCommand;

/**
 * <p>This command reports the PowerInfusion configuration.</p>
 */
public final class GetPowerInfusionRequest extends BaseBluetoothRequest<String> {

    public GetPowerInfusionRequest() {
        super(BluetoothCommand.GET_POWER_INFUSION.getValue());
    }
}
