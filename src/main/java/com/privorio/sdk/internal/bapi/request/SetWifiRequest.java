package com.privorio.sdk.internal.bapi.request;

import com.privorio.sdk.internal.bapi.BluetoothCommand;
import com.privorio.sdk.internal.bapi.request.entity.WifiEntity;

/**
 * Request to set a given Wifi network.
 *
 * @property wifi {@link WifiEntity} containing the data of the wifi network to set.
 */
public final class SetWifiRequest extends BaseBluetoothRequest<WifiEntity> {

    /**
     * The wifi entity is sent as the payload; the command id always comes from SET_WIFI.
     */
    public SetWifiRequest(final WifiEntity wifi) {
        super(BluetoothCommand.SET_WIFI.getValue(), wifi);
    }

}
