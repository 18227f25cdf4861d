package com.privorio.sdk.internal.bapi.request;

import com.privorio.sdk.internal.bapi.BluetoothCommand;

/**
 * <p>This allows configuring the user identifier on the charger.</p>
 */
public final class SetUserIdRequest extends BaseBluetoothRequest<Long> {

    public SetUserIdRequest(long value) {
        // The long is boxed to Long, which matches the type parameter of this request.
        super(BluetoothCommand.SET_USER.getValue(), value);
    }
}
