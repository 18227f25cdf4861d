/*
 * Binds the base Bluetooth response payload to PowerSharingEntity, adding no members.
 */
package com.privorio.sdk.internal.bapi.response;

import com.privorio.sdk.internal.bapi.response.entity.PowerSharingEntity;

public final class GetPowerSharingResponse extends BaseBluetoothResponse<PowerSharingEntity> {
}
