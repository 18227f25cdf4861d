/*
 * Binds the base Bluetooth response payload to DynamicGridCodeLogSizeEntity, adding no members.
 */
package com.privorio.sdk.internal.bapi.response;

import com.privorio.sdk.internal.bapi.response.entity.DynamicGridCodeLogSizeEntity;

public final class GetDynamicGridCodeLogSizeResponse extends BaseBluetoothResponse<DynamicGridCodeLogSizeEntity> {
}
