package com.privorio.sdk.internal.bapi.response;

import com.privorio.sdk.internal.bapi.response.entity.BatteryConfigEntity;

/**
 * Battery config response.
 */
public final class GetBatteryConfigResponse extends BaseBluetoothResponse<BatteryConfigEntity> {
}
