package com.privorio.sdk.internal.bapi.request;

import com.privorio.sdk.internal.bapi.BluetoothCommand;

/**
 * <p>This allows configuring the time on the charger.</p>
 */
public final class SetTimeRequest extends BaseBluetoothRequest<String> {

    public SetTimeRequest(String time) {
        // The time string is passed as the parameter unchanged; no format is checked here.
        super(BluetoothCommand.SET_TIME.getValue(), time);
    }
}
