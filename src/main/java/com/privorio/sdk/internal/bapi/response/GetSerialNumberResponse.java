package com.privorio.sdk.internal.bapi.response;

/**
 * Get serial number response.
 */
public final class GetSerialNumberResponse extends BaseBluetoothResponse<Integer> {
}
