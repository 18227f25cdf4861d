package com.privorio.sdk.internal.bapi.response;

/**
 * Reboot response.
 */
public final class RebootResponse extends BaseBluetoothResponse<String> {
}
