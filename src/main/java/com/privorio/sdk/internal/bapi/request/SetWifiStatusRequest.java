package com.privorio.sdk.internal.bapi.request;

import com.privorio.sdk.internal.bapi.BluetoothCommand;

/**
 * Set Wifi status request.
 *
 * @property wifiStatus Integer containing the status to set.
 */
public final class SetWifiStatusRequest extends BaseBluetoothRequest<Integer> {

    /**
     * The int is boxed to Integer as the payload under the SET_WIFI_STATUS command id.
     */
    public SetWifiStatusRequest(final int wifiStatus) {
        super(BluetoothCommand.SET_WIFI_STATUS.getValue(), wifiStatus);
    }

}
