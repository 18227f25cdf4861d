package com.privorio.sdk.internal.bapi.response;

/**
 * Get wifi status response.
 */
public final class GetWifiStatusResponse extends BaseBluetoothResponse<String> {
}
