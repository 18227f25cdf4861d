/*
 * Binds the base Bluetooth response payload to DynamicPowerSharingEntity, adding no members.
 */
package com.privorio.sdk.internal.bapi.response;

import com.privorio.sdk.internal.bapi.response.entity.DynamicPowerSharingEntity;

public final class GetDynamicPowerSharingResponse extends BaseBluetoothResponse<DynamicPowerSharingEntity> {
}
