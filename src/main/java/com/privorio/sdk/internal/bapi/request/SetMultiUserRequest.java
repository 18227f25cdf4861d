package com.privorio.sdk.internal.bapi.request;

import com.privorio.sdk.internal.bapi.BluetoothCommand;

/**
 * <p>This command updates the status of the MultiUser feature.</p>
 */
public final class SetMultiUserRequest extends BaseBluetoothRequest<Integer> {

    public SetMultiUserRequest(int value) {
        // The int value is boxed to Integer and goes to the base request as the parameter.
        super(BluetoothCommand.SET_MULTIUSER.getValue(), value);
    }
}
