/*
 * Builds a software check request carrying only the SOFTWARE_CHECK command value, with no payload
 * argument.
 */
package com.privorio.sdk.internal.bapi.request;

import com.privorio.sdk.internal.bapi.BluetoothCommand;

/**
 * Software check request.
 */
public final class SoftwareCheckRequest extends BaseBluetoothRequest<String> {

    public SoftwareCheckRequest() {
        super(BluetoothCommand.SOFTWARE_CHECK.getValue());
    }

}
