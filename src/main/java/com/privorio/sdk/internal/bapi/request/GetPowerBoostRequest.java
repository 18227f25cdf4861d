/*
 * Builds the GET_POWER_BOOST query as an Integer-typed request whose constructor passes only the
 * command value, with no parameter.
 */
package com.privorio.sdk.internal.bapi.request;

import com.privorio.sdk.internal.bapi.BluetoothCommand;

/**
 * <p>This command reports the PowerBoost value.</p>
 */
public final class GetPowerBoostRequest extends BaseBluetoothRequest<Integer> {

    public GetPowerBoostRequest() {
        super(BluetoothCommand.GET_POWER_BOOST.getValue());
    }
}
