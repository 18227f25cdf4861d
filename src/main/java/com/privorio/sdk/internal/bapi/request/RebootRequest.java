/*
 * Builds the REBOOT command as a String-typed request that carries no parameter, only the command
 * value.
 */
package com.privorio.sdk.internal.bapi.request;

import com.privorio.sdk.internal.bapi.BluetoothCommand;

/**
 * <p>This command reboots the charger.</p>
 */
public final class RebootRequest extends BaseBluetoothRequest<String> {

    public RebootRequest() {
        super(BluetoothCommand.REBOOT.getValue());
    }
}
