/*
 * Builds the GET_POWER_BOOST_STATUS query as a String-typed request, passing only the command
 * value to the base class.
 */
package com.privorio.sdk.internal.bapi.request;

import com.privorio.sdk.internal.bapi.BluetoothCommand;

/**
 * <p>This command reports the PowerBoost status.</p>
 */
public final class GetPowerBoostStatusRequest extends BaseBluetoothRequest<String> {

    public GetPowerBoostStatusRequest() {
        super(BluetoothCommand.GET_POWER_BOOST_STATUS.getValue());
    }
}
