package com.privorio.sdk.internal.bapi.response;

/**
 * Response used to set the gesture config.
 */
public final class SetGestureConfigurationResponse extends BaseBluetoothResponse<Integer> {
}
