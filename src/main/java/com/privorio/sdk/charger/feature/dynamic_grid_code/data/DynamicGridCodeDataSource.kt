/*
 * Declares the callback-based contract for reading and changing a charger's dynamic grid code: its
 * on/off status, the regulation in force, feature settings, and paged alerts and logs with per-log
 * detail. Each method returns nothing and hands its outcome to its callback as a PrivorioResult,
 * holding an SdkInternalError on failure or the typed value on success, so callers must handle
 * both cases inside the callback.
 */
package com.privorio.sdk.charger.feature.dynamic_grid_code.data

import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.model.PrivorioDynamicGridCode
import com.privorio.sdk.model.PrivorioDynamicGridCodeAlert
import com.privorio.sdk.model.PrivorioDynamicGridCodeFeatureResult
import com.privorio.sdk.model.PrivorioDynamicGridCodeFeatureSet
import com.privorio.sdk.model.PrivorioDynamicGridCodeLog
import com.privorio.sdk.model.PrivorioDynamicGridCodeLogDetail
import com.privorio.sdk.model.PrivorioDynamicGridCodeRegulation
import com.privorio.sdk.model.PrivorioDynamicGridCodeStatus
import com.privorio.sdk.model.PrivorioUser
import com.privorio.wallboxutils.model.PrivorioResult

internal interface DynamicGridCodeDataSource {
    fun getDynamicGridCodeStatus(
        chargerId: Long,
        callback: (PrivorioResult<SdkInternalError, PrivorioDynamicGridCodeStatus>) -> Unit
    )

    /**
     * deviceName and bapi default to null, so a caller may pass only the charger and the flag;
     * defaults declared on an interface carry over to every implementation, which may not
     * redeclare them.
     */
    fun setDynamicGridCodeStatus(
        chargerId: Long,
        enabled: Boolean,
        deviceName: String? = null,
        bapi: String? = null,
        callback: (PrivorioResult<SdkInternalError, Boolean>) -> Unit
    )

    /**
     * Unlike the status setter, deviceName is required here with no default, while bapi may still
     * be null.
     */
    fun getDynamicGridCodeRegulations(
        chargerId: Long,
        deviceName: String,
        bapi: String?,
        callback: (PrivorioResult<SdkInternalError, List<PrivorioDynamicGridCodeRegulation>>) -> Unit
    )

    fun setDynamicGridCodeRegulation(
        chargerId: Long,
        regulationId: Int,
        callback: (PrivorioResult<SdkInternalError, Boolean>) -> Unit
    )

    fun getDynamicGridCodeAlerts(
        chargerId: Long,
        page: Int,
        callback: (PrivorioResult<SdkInternalError, List<PrivorioDynamicGridCodeAlert>>) -> Unit
    )

    fun getDynamicGridCodeLogs(
        chargerId: Long,
        page: Int,
        callback: (PrivorioResult<SdkInternalError, List<PrivorioDynamicGridCodeLog>>) -> Unit
    )

    /**
     * Because retryCount comes after callback, the callback must be passed inside the parentheses
     * rather than as a trailing lambda; leaving retryCount out gives 0.
     */
    fun setDynamicGridCodeFeatures(
        chargerId: Long,
        featureId: Int,
        featureSet: PrivorioDynamicGridCodeFeatureSet,
        user: PrivorioUser,
        callback: (PrivorioResult<SdkInternalError, PrivorioDynamicGridCodeFeatureResult>) -> Unit,
        retryCount: Int = 0
    )

    fun getDynamicGridCodeFeatures(
        chargerId: Long,
        featureId: Int,
        callback: (PrivorioResult<SdkInternalError, PrivorioDynamicGridCode>) -> Unit
    )

    fun getDynamicGridCodeLogDetail(
        chargerId: Long,
        logId: Int,
        callback: (PrivorioResult<SdkInternalError, PrivorioDynamicGridCodeLogDetail>) -> Unit
    )
}
