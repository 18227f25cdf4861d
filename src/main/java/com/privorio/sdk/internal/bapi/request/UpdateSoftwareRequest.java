/*
 * Builds an update software request carrying only the UPDATE_SOFTWARE command value, with no
 * payload argument.
 */
package com.privorio.sdk.internal.bapi.request;

import com.privorio.sdk.internal.bapi.BluetoothCommand;

/**
 * Update software request.
 */
public final class UpdateSoftwareRequest extends BaseBluetoothRequest<String> {

    public UpdateSoftwareRequest() {
        super(BluetoothCommand.UPDATE_SOFTWARE.getValue());
    }

}
