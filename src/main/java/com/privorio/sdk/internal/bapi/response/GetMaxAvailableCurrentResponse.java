package com.privorio.sdk.internal.bapi.response;

/**
 * Get max available current response.
 */
public final class GetMaxAvailableCurrentResponse extends BaseBluetoothResponse<Integer> {
}
