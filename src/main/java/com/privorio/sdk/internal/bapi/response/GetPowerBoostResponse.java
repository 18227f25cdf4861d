package com.privorio.sdk.internal.bapi.response;

/**
 * Get power boost response.
 */
public final class GetPowerBoostResponse extends BaseBluetoothResponse<Integer> {
}
