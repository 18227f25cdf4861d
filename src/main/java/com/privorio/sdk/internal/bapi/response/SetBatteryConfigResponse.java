package com.privorio.sdk.internal.bapi.response;

/**
 * Set battery config response.
 */
public final class SetBatteryConfigResponse extends BaseBluetoothResponse<String> {
}
