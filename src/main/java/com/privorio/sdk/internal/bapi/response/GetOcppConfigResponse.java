package com.privorio.sdk.internal.bapi.response;

import com.privorio.sdk.internal.bapi.response.entity.OcppConfigEntity;

/**
 * Ocpp config response.
 */
public final class GetOcppConfigResponse extends BaseBluetoothResponse<OcppConfigEntity> {
}
