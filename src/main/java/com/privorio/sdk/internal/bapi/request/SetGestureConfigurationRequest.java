/*
 * Builds a SET_GESTURE_CONFIGURATION request whose single int value is passed with the command
 * value to the base constructor.
 */
package com.privorio.sdk.internal.bapi.request;

import com.privorio.sdk.internal.bapi.BluetoothCommand;

/**
 * <p>This allows changing the gesture configuration.</p>
 */
public final class SetGestureConfigurationRequest extends BaseBluetoothRequest<Integer> {

    public SetGestureConfigurationRequest(int value) {
        super(BluetoothCommand.SET_GESTURE_CONFIGURATION.getValue(), value);
    }
}
