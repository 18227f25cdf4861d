/*
 * Binds the base Bluetooth response payload to DynamicGridCodeAlertSizeEntity, adding no other
 * members.
 */
package com.privorio.sdk.internal.bapi.response;

import com.privorio.sdk.internal.bapi.response.entity.DynamicGridCodeAlertSizeEntity;

public final class GetDynamicGridCodeAlertSizeResponse extends BaseBluetoothResponse<DynamicGridCodeAlertSizeEntity> {
}
