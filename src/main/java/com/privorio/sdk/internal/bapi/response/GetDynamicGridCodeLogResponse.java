/*
 * Binds the base Bluetooth response payload to DynamicGridCodeLogEntity, adding no members.
 */
package com.privorio.sdk.internal.bapi.response;

import com.privorio.sdk.internal.bapi.response.entity.DynamicGridCodeLogEntity;

public final class GetDynamicGridCodeLogResponse extends BaseBluetoothResponse<DynamicGridCodeLogEntity> {
}
