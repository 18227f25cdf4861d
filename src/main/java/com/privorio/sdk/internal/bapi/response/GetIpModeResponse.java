package com.privorio.sdk.internal.bapi.response;

/**
 * Get ip mode response.
 */
public final class GetIpModeResponse extends BaseBluetoothResponse<Integer> {
}
