package com.privorio.sdk.internal.bapi.response;

/**
 * Response for the Eco Smart.
 */
public final class SetEcoSmartResponse extends BaseBluetoothResponse<String> {
}
