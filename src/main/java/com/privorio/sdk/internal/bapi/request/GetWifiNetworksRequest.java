package com.privorio.sdk.internal.bapi.request;

import com.privorio.sdk.internal.bapi.BluetoothCommand;

/**
 * <p>This command will return the Wi-Fi networks that the charger can see.</p>
 */
public final class GetWifiNetworksRequest extends BaseBluetoothRequest<String> {

    public GetWifiNetworksRequest() {
        // No parameter is given; only the GET_WIFI_NETWORKS command code reaches the base request.
        super(BluetoothCommand.GET_WIFI_NETWORKS.getValue());
    }
}
