/*
 * Maps a dynamic grid code log response through DynamicGridCodeMapper and appends the result to
 * the log list held by DynamicGridCodeBluetoothDataSource.
 */
package com.privorio.sdk.charger.feature.dynamic_grid_code.data

import com.privorio.sdk.internal.bapi.response.GetDynamicGridCodeLogResponse
import com.privorio.sdk.internal.common.mapper.DynamicGridCodeMapper

/**
 * Object used to add logs to a list
 */
internal object DynamicGridCodeLogMapFunction :
    (GetDynamicGridCodeLogResponse) -> Boolean? {
    override fun invoke(getDynamicGridCodeLogResponse: GetDynamicGridCodeLogResponse): Boolean? =
        getDynamicGridCodeLogResponse.response?.let {
            DynamicGridCodeBluetoothDataSource.privorioDynamicGridCodeLog.add(DynamicGridCodeMapper.INSTANCE.toPrivorioDynamicGridCodeLog(it))
        }
}
