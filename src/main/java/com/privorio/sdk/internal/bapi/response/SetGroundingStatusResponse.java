package com.privorio.sdk.internal.bapi.response;

/**
 * Set grounding status response.
 */
public final class SetGroundingStatusResponse extends BaseBluetoothResponse<String> {
}
