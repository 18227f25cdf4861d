package com.privorio.sdk.internal.bapi.response;

import com.privorio.sdk.internal.bapi.response.entity.GridCodeEntity;

/**
 * Grid Code Response.
 */
public final class GetGridCodeResponse extends BaseBluetoothResponse<GridCodeEntity> {
}
