/*
 * Binds the base Bluetooth response payload to String, adding no members.
 */
package com.privorio.sdk.internal.bapi.response;

public final class SetDynamicGridCodeRegulationResponse extends BaseBluetoothResponse<String> {
}
