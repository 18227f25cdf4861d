package com.privorio.sdk.internal.bapi.request;

import com.privorio.sdk.internal.bapi.BluetoothCommand;

/**
 * <p>This command sets the dynamic grid code regulation value.</p>
 */
public final class SetDynamicGridCodeRegulationRequest extends BaseBluetoothRequest<Integer> {

    public SetDynamicGridCodeRegulationRequest(int value) {
        // The int is boxed to Integer to match the type parameter and sent as the parameter.
        super(BluetoothCommand.SET_DYNAMIC_GRID_CODE_REGULATION.getValue(), value);
    }
}
