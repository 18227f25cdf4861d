package com.privorio.sdk.internal.bapi.response;

/**
 * Response used to retrieve information about the grounding.
 */
public final class GetGroundingStatusResponse extends BaseBluetoothResponse<String> {
}
