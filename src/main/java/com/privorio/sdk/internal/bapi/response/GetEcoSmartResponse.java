package com.privorio.sdk.internal.bapi.response;

import com.privorio.sdk.internal.bapi.response.entity.EcoSmartEntity;

/**
 * Response for the Eco Smart.
 */
public final class GetEcoSmartResponse extends BaseBluetoothResponse<EcoSmartEntity> {
}
