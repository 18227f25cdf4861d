/*
 * Binds the base Bluetooth response payload to DynamicGridCodeRegulationListEntity, adding no
 * other members.
 */
package com.privorio.sdk.internal.bapi.response;

import com.privorio.sdk.internal.bapi.response.entity.DynamicGridCodeRegulationListEntity;

public final class GetDynamicGridCodeRegulationsResponse extends BaseBluetoothResponse<DynamicGridCodeRegulationListEntity> {
}
