package com.privorio.sdk.internal.bapi.response;

import com.privorio.sdk.internal.bapi.response.entity.DischargeSessionEntity;

/**
 * Response used to get information about a discharge session.
 */
public final class GetDischargeSessionResponse extends BaseBluetoothResponse<DischargeSessionEntity> {
}
