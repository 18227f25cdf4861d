package com.privorio.sdk.internal.bapi.response;

import com.privorio.sdk.internal.bapi.response.entity.GestureConfigEntity;

/**
 * Response used to retrieve information about the gesture config.
 */
public final class GetGestureConfigResponse extends BaseBluetoothResponse<GestureConfigEntity> {
}
