package com.privorio.sdk.internal.bapi.response;

/**
 * Set auto lock response.
 */
public final class SetAutoLockResponse extends BaseBluetoothResponse<String> {
}
