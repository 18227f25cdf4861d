/*
 * Binds the base Bluetooth response payload to DynamicGridCodeStatusEntity, adding no members.
 */
package com.privorio.sdk.internal.bapi.response;

import com.privorio.sdk.internal.bapi.response.entity.DynamicGridCodeStatusEntity;

public final class GetDynamicGridCodeStatusResponse extends BaseBluetoothResponse<DynamicGridCodeStatusEntity> {
}
