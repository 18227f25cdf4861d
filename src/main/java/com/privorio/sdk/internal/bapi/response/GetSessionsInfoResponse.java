package com.privorio.sdk.internal.bapi.response;

import com.privorio.sdk.internal.bapi.response.entity.TotalSessionsInfoEntity;

/**
 * This class represents the response used to receive the sessions' info.
 */
public final class GetSessionsInfoResponse extends BaseBluetoothResponse<TotalSessionsInfoEntity> {
}
