/*
 * Binds the base Bluetooth response payload to DynamicGridCodeLogDetailEntity, adding no other
 * members.
 */
package com.privorio.sdk.internal.bapi.response;

import com.privorio.sdk.internal.bapi.response.entity.DynamicGridCodeLogDetailEntity;

public final class GetDynamicGridCodeLogDetailResponse extends BaseBluetoothResponse<DynamicGridCodeLogDetailEntity> {
}
