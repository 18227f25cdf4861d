/*
 * Builds a SET_POWER_BOOST request carrying one int value, the counterpart of the Integer-typed
 * GET_POWER_BOOST query.
 */
package com.privorio.sdk.internal.bapi.request;

import com.privorio.sdk.internal.bapi.BluetoothCommand;

/**
 * <p>This command changes the PowerBoost value.</p>
 */
public final class SetPowerBoostRequest extends BaseBluetoothRequest<Integer> {

    public SetPowerBoostRequest(int value) {
        super(BluetoothCommand.SET_POWER_BOOST.getValue(), value);
    }
}
