/*
 * Binds the base Bluetooth response payload to HotspotUpdateStatusEntity, adding no members.
 */
package com.privorio.sdk.internal.bapi.response;

import com.privorio.sdk.internal.bapi.response.entity.HotspotUpdateStatusEntity;

public final class GetHotspotUpdateStatusResponse extends BaseBluetoothResponse<HotspotUpdateStatusEntity> {
}
