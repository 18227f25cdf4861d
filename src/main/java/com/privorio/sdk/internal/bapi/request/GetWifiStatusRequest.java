/*
 * Builds the GET_WIFI_STATUS query as a String-typed request that carries only the command value
 * and no parameter.
 */
package com.privorio.sdk.internal.bapi.request;

import com.privorio.sdk.internal.bapi.BluetoothCommand;

/**
 * <p>This returns the Wi-Fi connection status.</p>
 */
public final class GetWifiStatusRequest extends BaseBluetoothRequest<String> {

    public GetWifiStatusRequest() {
        super(BluetoothCommand.GET_WIFI_STATUS.getValue());
    }
}
