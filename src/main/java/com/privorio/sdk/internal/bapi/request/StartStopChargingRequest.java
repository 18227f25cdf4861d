package com.privorio.sdk.internal.bapi.request;

import com.privorio.sdk.internal.bapi.BluetoothCommand;

/**
 * Start/Stop charging request.
 *
 * @property value Integer containing the value to set.
 */
public final class StartStopChargingRequest extends BaseBluetoothRequest<Integer> {

    /**
     * The int is boxed to Integer and sent under the START_STOP_CHARGING command id.
     */
    public StartStopChargingRequest(final int value) {
        super(BluetoothCommand.START_STOP_CHARGING.getValue(), value);
    }

}
