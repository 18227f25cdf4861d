package com.privorio.sdk.internal.bapi.response;

import com.privorio.sdk.internal.bapi.response.entity.WifiNetworkEntity;

import java.util.List;

/**
 * Get wifi networks response.
 */
public final class GetWifiNetworksResponse extends BaseBluetoothResponse<List<? extends WifiNetworkEntity>> {
}
