/*
 * Builds a SET_MAX_CHARGING_CURRENT request carrying one int value, which is passed on to the base
 * constructor as given.
 */
package com.privorio.sdk.internal.bapi.request;

import com.privorio.sdk.internal.bapi.BluetoothCommand;

/**
 *  This sets the maximum charging current.
 */
public final class SetMaxChargingCurrentRequest extends BaseBluetoothRequest<Integer> {

    public SetMaxChargingCurrentRequest(int value) {
        super(BluetoothCommand.SET_MAX_CHARGING_CURRENT.getValue(), value);
    }
}
