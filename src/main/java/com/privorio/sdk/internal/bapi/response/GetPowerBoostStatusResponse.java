/*
 * Binds the base Bluetooth response payload to PowerBoostStatusEntity, adding no members.
 */
package com.privorio.sdk.internal.bapi.response;

import com.privorio.sdk.internal.bapi.response.entity.PowerBoostStatusEntity;

public final class GetPowerBoostStatusResponse extends BaseBluetoothResponse<PowerBoostStatusEntity> {
}
