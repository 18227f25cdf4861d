package com.privorio.sdk.internal.bapi.response;

/**
 * Grid Code Response.
 */
public final class SetGridCodeResponse extends BaseBluetoothResponse<String> {
}
