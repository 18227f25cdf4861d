/*
 * Builds a request for the SET_HOTSPOT_UPDATE command, passing only that command value to the
 * base.
 */
package com.privorio.sdk.internal.bapi.request;

import com.privorio.sdk.internal.bapi.BluetoothCommand;

public final class StartHotspotUpdateRequest extends BaseBluetoothRequest<String> {

    public StartHotspotUpdateRequest() {
        super(BluetoothCommand.SET_HOTSPOT_UPDATE.getValue());
    }

}
