/*
 * Builds a SET_GROUNDING_STATUS request carrying a single int value, passed with the command value
 * to the base constructor.
 */
package com.privorio.sdk.internal.bapi.request;

import com.privorio.sdk.internal.bapi.BluetoothCommand;

/**
 * <p>This allows changing the grounding reading value.</p>
 */
public final class SetGroundingStatusRequest extends BaseBluetoothRequest<Integer> {

    public SetGroundingStatusRequest(int value) {
        super(BluetoothCommand.SET_GROUNDING_STATUS.getValue(), value);
    }
}
