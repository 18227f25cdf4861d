package com.privorio.sdk.internal.bapi.response;

import com.privorio.sdk.internal.bapi.response.entity.SessionEntity;

/**
 * This class is used to receive a session.
 */
public final class GetSessionResponse extends BaseBluetoothResponse<SessionEntity> {
}
