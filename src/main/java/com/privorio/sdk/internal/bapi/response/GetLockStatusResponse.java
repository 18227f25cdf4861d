package com.privorio.sdk.internal.bapi.response;

/**
 * Get lock status response.
 */
public final class GetLockStatusResponse extends BaseBluetoothResponse<Integer> {
}
