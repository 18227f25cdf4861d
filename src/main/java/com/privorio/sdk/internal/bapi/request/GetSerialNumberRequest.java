package com.privorio.sdk.internal.bapi.request;

import com.privorio.sdk.internal.bapi.BluetoothCommand;

/**
 * <p>It will return serial number of the charger.</p>
 */
public final class GetSerialNumberRequest extends BaseBluetoothRequest<String> {

    public GetSerialNumberRequest() {
        // Takes no argument; the base request gets only the GET_SERIAL_NUMBER command code.
        super(BluetoothCommand.GET_SERIAL_NUMBER.getValue());
    }
}
