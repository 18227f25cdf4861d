/*
 * Converts the reply of a get-status request into the public PrivorioDynamicGridCodeStatus model,
 * handing the field mapping to the shared DynamicGridCodeMapper instance.
 */
package com.privorio.sdk.charger.feature.dynamic_grid_code.data

import com.privorio.sdk.internal.bapi.response.GetDynamicGridCodeStatusResponse
import com.privorio.sdk.internal.bapi.response.entity.DynamicGridCodeStatusEntity
import com.privorio.sdk.internal.common.mapper.DynamicGridCodeMapper
import com.privorio.sdk.model.PrivorioDynamicGridCodeStatus

internal object DynamicGridCodeStatusMapFunction : (GetDynamicGridCodeStatusResponse) -> PrivorioDynamicGridCodeStatus? {
    /**
     * When the reply carries no status entity, the result is null rather than an exception, so
     * callers must handle a missing status.
     */
    override fun invoke(getDynamicGridCodeStatusResponse: GetDynamicGridCodeStatusResponse): PrivorioDynamicGridCodeStatus? =
        getDynamicGridCodeStatusResponse.response?.let { dynamicGridCodeStatusEntity: DynamicGridCodeStatusEntity ->
            DynamicGridCodeMapper.INSTANCE.toPrivorioDynamicGridCodeStatus(dynamicGridCodeStatusEntity)
        }
}
