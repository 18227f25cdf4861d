package com.privorio.sdk.internal.bapi.response;

import com.privorio.sdk.internal.bapi.response.entity.PowerInfusionEntity;

/**
 * Response for power infusion Get response.
 */
public final class GetPowerInfusionResponse extends BaseBluetoothResponse<PowerInfusionEntity> {
}
