package com.privorio.sdk.internal.bapi.response;

/**
 * Lock response.
 */
public final class LockResponse extends BaseBluetoothResponse<String> {
}
