/*
 * Interprets the JSON text returned by a set-features request and reports one PrivorioResult
 * through the response callback. The text is first read as an error payload, whose code becomes an
 * SdkInternalError. If that read fails, the text is read as a SetDynamicGridCodeFeaturesResponse
 * and passed through mapFunction. Anything that still throws ends as an Unknown Bluetooth error.
 */
package com.privorio.sdk.charger.feature.dynamic_grid_code.data

import com.google.gson.Gson
import com.privorio.sdk.internal.bapi.response.ErrorBluetoothResponse
import com.privorio.sdk.internal.bapi.response.SetDynamicGridCodeFeaturesResponse
import com.privorio.sdk.internal.common.data.BaseBluetoothDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalBluetoothError
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.internal.common.entity.errors.parseSdkInternalBluetoothError
import com.privorio.sdk.model.PrivorioDynamicGridCodeFeatureResult
import com.privorio.wallboxutils.extensions.doNothing
import com.privorio.wallboxutils.logger.PrivorioLog
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.fold
import com.privorio.wallboxutils.model.success

internal class FeatureResponseHandler(
    private val source: BaseBluetoothDataSource,
    private val mapFunction: (response: SetDynamicGridCodeFeaturesResponse) -> PrivorioDynamicGridCodeFeatureResult?,
    private val response: (PrivorioResult<SdkInternalError, Any?>) -> Unit
) : (String) -> Unit {
    override fun invoke(jsonResponse: String) {
        // An error payload is tried first; if it can't be read, the JSON is mapped as a regular response
        val result: PrivorioResult<SdkInternalError, PrivorioDynamicGridCodeFeatureResult?> = try {
            // For a normal reply the parsed error object is absent, so reading its code throws and
            // control moves to the catch below. Malformed JSON lands there too.
            failure(
                Gson().fromJson(jsonResponse, ErrorBluetoothResponse::class.java).error.code.parseSdkInternalBluetoothError()
            )
        } catch (e: Exception) {
            e.doNothing()
            try {
                PrivorioResult.Success(
                    mapFunction(Gson().fromJson(jsonResponse, SetDynamicGridCodeFeaturesResponse::class.java))
                )
            } catch (exception: Exception) {
                // Both reads failed, so the exception message is logged as a warning and the
                // caller sees SdkInternalBluetoothError.Unknown instead of the exception.
                PrivorioLog.warning(exception.message.toString())
                failure(SdkInternalBluetoothError.Unknown())
            }
        }
        result.fold(
            {
                response(failure(it))
            },
            {
                // A mapFunction that returns null still yields success, carrying a
                // PrivorioDynamicGridCodeFeatureResult with an empty list, so the callback never
                // receives a null value on success.
                it?.let {
                    response(success(it))
                } ?: response(success(PrivorioDynamicGridCodeFeatureResult(emptyList())))
            }
        )
    }
}
