/*
 * Binds the base Bluetooth response payload to DynamicGridCodeAlertEntity, adding no members.
 */
package com.privorio.sdk.internal.bapi.response;

import com.privorio.sdk.internal.bapi.response.entity.DynamicGridCodeAlertEntity;

public final class GetDynamicGridCodeAlertResponse extends BaseBluetoothResponse<DynamicGridCodeAlertEntity> {
}
