package com.privorio.sdk.internal.bapi.response;

import com.privorio.sdk.internal.bapi.request.entity.MidConfigEntity;

/**
 * Mid config response.
 */
public final class GetMidConfigResponse extends BaseBluetoothResponse<MidConfigEntity> {
}
