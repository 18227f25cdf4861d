/*
 * Maps one alert reply into the shared list held as privorioDynamicGridCodeAlert on
 * DynamicGridCodeBluetoothDataSource. A reply whose response is null adds nothing and yields null;
 * otherwise the mapped alert is appended and the result of add is returned.
 */
package com.privorio.sdk.charger.feature.dynamic_grid_code.data

import com.privorio.sdk.internal.bapi.response.GetDynamicGridCodeAlertResponse
import com.privorio.sdk.internal.common.mapper.DynamicGridCodeMapper

internal object DynamicGridCodeAlertMapFunction : (GetDynamicGridCodeAlertResponse) -> Boolean?
{
    override fun invoke(getDynamicGridCodeAlertResponse: GetDynamicGridCodeAlertResponse): Boolean? {
        return getDynamicGridCodeAlertResponse.response?.let {
            DynamicGridCodeBluetoothDataSource.privorioDynamicGridCodeAlert.add(DynamicGridCodeMapper.INSTANCE.toPrivorioDynamicGridCodeAlert(it))
        }
    }
}
