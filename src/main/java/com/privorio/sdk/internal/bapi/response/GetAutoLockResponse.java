package com.privorio.sdk.internal.bapi.response;

/**
 * Get auto lock response.
 */
public final class GetAutoLockResponse extends BaseBluetoothResponse<Integer> {
}
