/*
 * Builds the GET_STATUS query as a String-typed request that carries only the command value.
 */
package com.privorio.sdk.internal.bapi.request;

import com.privorio.sdk.internal.bapi.BluetoothCommand;

/**
 * <p>This returns the charger status.</p>
 */
public final class GetStatusRequest extends BaseBluetoothRequest<String> {

    public GetStatusRequest() {
        super(BluetoothCommand.GET_STATUS.getValue());
    }
}
