/*
 * Binds the base Bluetooth response payload to DynamicGridCodeEntity, adding no members.
 */
package com.privorio.sdk.internal.bapi.response;

import com.privorio.sdk.internal.bapi.response.entity.DynamicGridCodeEntity;

public final class GetDynamicGridCodeFeaturesResponse extends BaseBluetoothResponse<DynamicGridCodeEntity> {
}
