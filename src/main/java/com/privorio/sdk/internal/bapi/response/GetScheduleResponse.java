package com.privorio.sdk.internal.bapi.response;

import com.privorio.sdk.internal.bapi.response.entity.ScheduleBapiEntity;

/**
 * Schedule response.
 */
public final class GetScheduleResponse extends BaseBluetoothResponse<ScheduleBapiEntity> {
}
