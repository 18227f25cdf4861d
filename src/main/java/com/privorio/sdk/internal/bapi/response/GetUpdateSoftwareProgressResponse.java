package com.privorio.sdk.internal.bapi.response;

/**
 * Get update progress response.
 */
public final class GetUpdateSoftwareProgressResponse extends BaseBluetoothResponse<Integer> {
}
