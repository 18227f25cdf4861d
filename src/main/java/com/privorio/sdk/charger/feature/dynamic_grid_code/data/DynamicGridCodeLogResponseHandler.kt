/*
 * Parses a JSON reply to a dynamic grid code log request into a PrivorioResult of Boolean. It then
 * passes that result, with the response callback and maxSize, to handleDynamicGridCodeLogResult on
 * the data source. The reply is tried first as an error body and otherwise as a log response run
 * through mapFunction. DynamicGridCodeLogErrorHandler covers transport errors, so both paths
 * finish in the same handler.
 */
package com.privorio.sdk.charger.feature.dynamic_grid_code.data

import com.privorio.sdk.internal.bapi.response.ErrorBluetoothResponse
import com.privorio.sdk.internal.bapi.response.GetDynamicGridCodeLogResponse
import com.privorio.sdk.internal.common.data.BaseBluetoothDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalBluetoothError
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.internal.common.entity.errors.parseSdkInternalBluetoothError
import com.privorio.sdk.model.PrivorioDynamicGridCodeLog
import com.privorio.wallboxutils.bapi.BapiUtils
import com.privorio.wallboxutils.extensions.doNothing
import com.privorio.wallboxutils.logger.PrivorioLog
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure

internal class DynamicGridCodeLogResponseHandler(
    private val baseSource: BaseBluetoothDataSource,
    private val mapFunction: (GetDynamicGridCodeLogResponse) -> Boolean,
    private val dataSource: DynamicGridCodeBluetoothDataSource,
    private val response: (PrivorioResult<SdkInternalError, List<PrivorioDynamicGridCodeLog>>) -> Unit,
    private val maxSize: Int
) : (String) -> Unit {
    override fun invoke(jsonResponse: String) {
        // This uses the same order as the features request: an error body wins, and any exception
        // from that parse moves on to the log response.
        val requestResult: PrivorioResult<SdkInternalError, Boolean> = try {
            BapiUtils.fromJson<ErrorBluetoothResponse>(jsonResponse)
                .error.code.parseSdkInternalBluetoothError().failure()
        } catch (e: Exception) {
            doNothing(e)
            try {
                // Only the Boolean returned by mapFunction is forwarded; the parsed response
                // object itself is not passed on.
                PrivorioResult.Success(
                    mapFunction.invoke(
                        BapiUtils.fromJson<GetDynamicGridCodeLogResponse>(
                            jsonResponse
                        )
                    )
                )
            } catch (e: Exception) {
                // Unparsable replies or a throwing mapFunction become an Unknown Bluetooth error
                // instead of escaping the callback.
                PrivorioLog.warning(e.message.toString())
                SdkInternalBluetoothError.Unknown().failure()
            }
        }
        // Every exception above is caught, so this runs once for every reply, whether parsing
        // succeeded or not.
        dataSource.handleDynamicGridCodeLogResult(
            requestResult,
            response,
            maxSize
        )
    }
}
