package com.privorio.sdk.charger.feature.dynamic_grid_code.data

import com.google.gson.GsonBuilder
import com.privorio.bluetooth.external.manager.PrivorioBTManager
import com.privorio.sdk.internal.bapi.request.GetDynamicGridCodeAlertRequest
import com.privorio.sdk.internal.bapi.request.GetDynamicGridCodeAlertSizeRequest
import com.privorio.sdk.internal.bapi.request.GetDynamicGridCodeFeaturesRequest
import com.privorio.sdk.internal.bapi.request.GetDynamicGridCodeLogDetailRequest
import com.privorio.sdk.internal.bapi.request.GetDynamicGridCodeLogRequest
import com.privorio.sdk.internal.bapi.request.GetDynamicGridCodeLogSizeRequest
import com.privorio.sdk.internal.bapi.request.GetDynamicGridCodeRegulationsRequest
import com.privorio.sdk.internal.bapi.request.GetDynamicGridCodeStatusRequest
import com.privorio.sdk.internal.bapi.request.SetDynamicGridCodeFeatureRequest
import com.privorio.sdk.internal.bapi.request.SetDynamicGridCodeRegulationRequest
import com.privorio.sdk.internal.bapi.request.SetDynamicGridCodeStatusRequest
import com.privorio.sdk.internal.bapi.request.entity.DynamicGridCodeFeatureEntity
import com.privorio.sdk.internal.bapi.request.entity.DynamicGridCodeFeatureParamEntity
import com.privorio.sdk.internal.bapi.request.entity.DynamicGridCodeRegulationEntity
import com.privorio.sdk.internal.bapi.request.entity.DynamicGridCodeStatusEntity
import com.privorio.sdk.internal.bapi.request.entity.RegulationEntity
import com.privorio.sdk.internal.bapi.response.GetDynamicGridCodeAlertResponse
import com.privorio.sdk.internal.bapi.response.GetDynamicGridCodeAlertSizeResponse
import com.privorio.sdk.internal.bapi.response.GetDynamicGridCodeFeaturesResponse
import com.privorio.sdk.internal.bapi.response.GetDynamicGridCodeLogDetailResponse
import com.privorio.sdk.internal.bapi.response.GetDynamicGridCodeLogResponse
import com.privorio.sdk.internal.bapi.response.GetDynamicGridCodeLogSizeResponse
import com.privorio.sdk.internal.bapi.response.GetDynamicGridCodeRegulationsResponse
import com.privorio.sdk.internal.bapi.response.GetDynamicGridCodeStatusResponse
import com.privorio.sdk.internal.bapi.response.SetDynamicGridCodeFeaturesResponse
import com.privorio.sdk.internal.bapi.response.SetDynamicGridCodeRegulationResponse
import com.privorio.sdk.internal.bapi.response.SetDynamicGridCodeStatusResponse
import com.privorio.sdk.internal.common.data.BaseBluetoothDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.internal.common.mapper.DynamicGridCodeMapper
import com.privorio.sdk.model.PrivorioDynamicGridCode
import com.privorio.sdk.model.PrivorioDynamicGridCodeAlert
import com.privorio.sdk.model.PrivorioDynamicGridCodeFeature
import com.privorio.sdk.model.PrivorioDynamicGridCodeFeatureParamError
import com.privorio.sdk.model.PrivorioDynamicGridCodeFeatureParamSet
import com.privorio.sdk.model.PrivorioDynamicGridCodeFeatureResult
import com.privorio.sdk.model.PrivorioDynamicGridCodeFeatureSet
import com.privorio.sdk.model.PrivorioDynamicGridCodeLog
import com.privorio.sdk.model.PrivorioDynamicGridCodeLogDetail
import com.privorio.sdk.model.PrivorioDynamicGridCodeLogParam
import com.privorio.sdk.model.PrivorioDynamicGridCodeRegulation
import com.privorio.sdk.model.PrivorioDynamicGridCodeStatus
import com.privorio.sdk.model.PrivorioUser
import com.privorio.wallboxutils.bapi.BapiUtils
import com.privorio.wallboxutils.extensions.HexUtil
import com.privorio.wallboxutils.extensions.hexToText
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure as error
import com.privorio.wallboxutils.model.fold
import com.privorio.wallboxutils.model.success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlin.math.ceil

/**
 * Bluetooth data source class that represents the comunication with the charger.
 */
internal class DynamicGridCodeBluetoothDataSource(
    bluetoothManager: PrivorioBTManager, coroutineScope: CoroutineScope = CoroutineScope(
        GlobalScope.coroutineContext + Dispatchers.Default
    )
) :
    BaseBluetoothDataSource(bluetoothManager, coroutineScope),
    DynamicGridCodeDataSource {

    /**
     * These lists live in the companion object, so all instances share them. They hold partial
     * results between paginated responses and are emptied when a result is delivered, and the
     * log and alert lists also when a new count of logs or alerts starts.
     */
    companion object {
        val privorioDynamicGridCodeRegulationList = mutableListOf<PrivorioDynamicGridCodeRegulation>()
        val privorioDynamicGridCodeFeature = mutableListOf<PrivorioDynamicGridCodeFeature>()
        val privorioDynamicGridCodeFeatureParamError = mutableListOf<PrivorioDynamicGridCodeFeatureParamError>()
        val privorioDynamicGridCodeLog = mutableListOf<PrivorioDynamicGridCodeLog>()
        val privorioDynamicGridCodeLogParam = mutableListOf<PrivorioDynamicGridCodeLogParam>()
        val privorioDynamicGridCodeAlert = mutableListOf<PrivorioDynamicGridCodeAlert>()
        private const val CONTINUE = 0
        private const val END = 1
        private const val LAST_ELEMENT = 1

        /**
         * This is the shared cursor into the feature parameter list used for paging.
         * manageFeatureResponse sets it back to zero after the final page.
         */
        private var index: Int = 0
        /**
         * This is kept as a Double so that the page count division keeps its fraction before ceil
         * is applied.
         */
        private const val MAX_PARAMETERS_TO_SEND: Double = 4.0
    }

    /**
     * This copies the accumulated items into a fresh list and then clears the shared one, so the
     * next paginated call starts empty. A null argument gives an empty list.
     */
    private fun <T> cleanAndReturnList(list: MutableList<T>?): MutableList<T> {
        val returnList = mutableListOf<T>()
        list?.let {
            returnList.addAll(list)
            list.clear()
        }
        return returnList
    }

    /**
     * Get the log of the charger for dynamic grid code.
     *
     * @param chargerId the ID of the charger to obtain the logs.
     * @param response action to do with the result.
     *
     */
    override fun getDynamicGridCodeLogs(
        chargerId: Long,
        limit: Int,
        response: (result: PrivorioResult<SdkInternalError, List<PrivorioDynamicGridCodeLog>>) -> Unit
    ) {
        fun mapFunction(result: GetDynamicGridCodeLogSizeResponse) =
            result.response?.let { dynamicGridCodeLogSizeEntity ->
                val maxSize = dynamicGridCodeLogSizeEntity.last - dynamicGridCodeLogSizeEntity.first + 1
                // The entry count is taken from the inclusive range first to last. Zero means the charger reported no
                // entries, so an empty list is returned without any further request.
                if(maxSize == 0){
                    response(success(emptyList()))
                } else {
                    // One request is sent for each index from first to last inclusive. The
                    // responses come back asynchronously and each one appends to the shared log
                    // list. Logs left there by an earlier call that failed part way are dropped
                    // first, so they are not counted toward this call's maxSize.
                    privorioDynamicGridCodeLog.clear()
                    for (i in dynamicGridCodeLogSizeEntity.first..dynamicGridCodeLogSizeEntity.last){
                        getDynamicGridCodeLog(chargerId, i, maxSize, response)
                    }
                }
            }
        val request = GetDynamicGridCodeLogSizeRequest()
        val jsonRequest = GsonBuilder().serializeNulls()
            .registerTypeAdapter(
                GetDynamicGridCodeLogSizeRequest::class.java,
                BapiUtils.PrivorioBapiSerializer<GetDynamicGridCodeLogSizeRequest>()
            )
            .create()
            .toJson(request)
        // The JSON is wrapped as a BAPI frame under the "EaE" tag and then turned from hex into
        // the text that is sent over Bluetooth.
        val data = HexUtil.formatHexString(BapiUtils.serializeRequest("EaE", jsonRequest)).hexToText()
        // The size reply only starts the per-index requests. Its own successful result is ignored,
        // and only an error reaches response.
        handleBapiAsync(
            deviceName = super.getDeviceName(chargerId, null),
            mapSuccess = ::mapFunction,
            bapiRequest = data,
            millisTimeoutRequest = System.currentTimeMillis(),
            onBapiResult = { result -> result.fold({ response(error(it)) }, {}) }
        )
    }

    private fun getDynamicGridCodeAlert(chargerId: Long, index: Int, maxSize: Int, response: (result: PrivorioResult<SdkInternalError, List<PrivorioDynamicGridCodeAlert>>) -> Unit){
        // This returns true only when the charger sent a body. A body-less reply adds nothing to
        // the list, so the count toward maxSize does not grow.
        fun mapFunction(dynamicGridCodeResponse: GetDynamicGridCodeAlertResponse): Boolean{
            return (dynamicGridCodeResponse.response != null).also {
                dynamicGridCodeResponse.response?.let {
                    privorioDynamicGridCodeAlert.add(
                        DynamicGridCodeMapper.INSTANCE.toPrivorioDynamicGridCodeAlert(
                            it
                        )
                    )
                }
            }
        }
        val request = GetDynamicGridCodeAlertRequest(index)
        val jsonRequest = GsonBuilder().serializeNulls()
            .registerTypeAdapter(
                GetDynamicGridCodeAlertRequest::class.java,
                BapiUtils.PrivorioBapiSerializer<GetDynamicGridCodeAlertRequest>()
            )
            .create()
            .toJson(request)
        val data = HexUtil.formatHexString(BapiUtils.serializeRequest("EaE", jsonRequest)).hexToText()
        handleBapiAsync(
            deviceName = super.getDeviceName(chargerId, null),
            mapSuccess = ::mapFunction,
            bapiRequest = data,
            millisTimeoutRequest = System.currentTimeMillis(),
            onBapiResult = { result -> handleDynamicGridColeAlertResult(result, response, maxSize) }
        )
    }

    private fun getDynamicGridCodeLog(chargerId: Long, index: Int, maxSize: Int, response: (result: PrivorioResult<SdkInternalError, List<PrivorioDynamicGridCodeLog>>) -> Unit){
        // This returns true only when a body arrived. Only replies that carry a body count toward
        // maxSize.
        fun mapFunction(dynamicGridCodeResponse: GetDynamicGridCodeLogResponse): Boolean{
            return (dynamicGridCodeResponse.response != null).also {
                dynamicGridCodeResponse.response?.let {
                    privorioDynamicGridCodeLog.add(
                        DynamicGridCodeMapper.INSTANCE.toPrivorioDynamicGridCodeLog(
                            it
                        )
                    )
                }
            }
        }
        val request = GetDynamicGridCodeLogRequest(index)
        val jsonRequest = GsonBuilder().serializeNulls()
            .registerTypeAdapter(
                GetDynamicGridCodeLogRequest::class.java,
                BapiUtils.PrivorioBapiSerializer<GetDynamicGridCodeLogRequest>()
            )
            .create()
            .toJson(request)
        val data = HexUtil.formatHexString(BapiUtils.serializeRequest("EaE", jsonRequest)).hexToText()
        handleBapiAsync(
            deviceName = super.getDeviceName(chargerId, null),
            mapSuccess = ::mapFunction,
            bapiRequest = data,
            millisTimeoutRequest = System.currentTimeMillis(),
            onBapiResult = { result -> handleDynamicGridCodeLogResult(result, response, maxSize) }
        )
    }

    /**
     * Get the list of alerts of the charger for dynamic grid code.
     *
     * @param chargerId the ID of the charger to obtain the alerts.
     * @param response action to do with the result.
     *
     */
    override fun getDynamicGridCodeAlerts(
        chargerId: Long,
        limit: Int,
        response: (result: PrivorioResult<SdkInternalError, List<PrivorioDynamicGridCodeAlert>>) -> Unit
    ) {
        fun mapFunction(result: GetDynamicGridCodeAlertSizeResponse) =
            result.response?.let { dynamicGridCodeAlertSizeEntity ->
                val maxSize = dynamicGridCodeAlertSizeEntity.last - dynamicGridCodeAlertSizeEntity.first + 1
                // Zero entries are reported straight away as an empty list, so no alert requests
                // are sent.
                if(maxSize == 0){
                    response(success(emptyList()))
                } else {
                    // One alert request is sent for each index in the inclusive range. Each result
                    // appends to the shared alert list, emptied first of alerts left by an
                    // earlier call that failed part way.
                    privorioDynamicGridCodeAlert.clear()
                    for (i in dynamicGridCodeAlertSizeEntity.first..dynamicGridCodeAlertSizeEntity.last){
                        getDynamicGridCodeAlert(chargerId, i, maxSize, response)
                    }
                }
            }
        val request = GetDynamicGridCodeAlertSizeRequest()
        val jsonRequest = GsonBuilder().serializeNulls()
            .registerTypeAdapter(
                GetDynamicGridCodeAlertSizeRequest::class.java,
                BapiUtils.PrivorioBapiSerializer<GetDynamicGridCodeAlertSizeRequest>()
            )
            .create()
            .toJson(request)
        val data = HexUtil.formatHexString(BapiUtils.serializeRequest("EaE", jsonRequest)).hexToText()
        // Only a failure of the size request reaches response. On success the per-index requests
        // report the result instead.
        handleBapiAsync(
            deviceName = super.getDeviceName(chargerId, null),
            mapSuccess = ::mapFunction,
            bapiRequest = data,
            millisTimeoutRequest = System.currentTimeMillis(),
            onBapiResult = { result -> result.fold({ response(error(it)) }, {}) }
        )
    }

    /**
     * Get the log detail of the charger for dynamic grid code.
     *
     * @param chargerId the ID of the charger to obtain the log detail.
     * @param logId the Id of the log to obtain detail.
     * @param response action to do with the result.
     *
     */
    override fun getDynamicGridCodeLogDetail(
        chargerId: Long,
        logId: Int,
        response: (result: PrivorioResult<SdkInternalError, PrivorioDynamicGridCodeLogDetail>) -> Unit
    ) {
        fun mapFunction(result: GetDynamicGridCodeLogDetailResponse) = manageLogDetailResponse(chargerId, logId, response, result)
        val request = GetDynamicGridCodeLogDetailRequest(logId)
        val jsonRequest = GsonBuilder().serializeNulls()
            .registerTypeAdapter(
                GetDynamicGridCodeLogDetailRequest::class.java,
                BapiUtils.PrivorioBapiSerializer<GetDynamicGridCodeLogDetailRequest>()
            )
            .create()
            .toJson(request)
        val data = HexUtil.formatHexString(BapiUtils.serializeRequest("EaE", jsonRequest)).hexToText()
        handleBapiAsync(
            deviceName = super.getDeviceName(chargerId, null),
            mapSuccess = ::mapFunction,
            bapiRequest = data,
            millisTimeoutRequest = System.currentTimeMillis(),
            onBapiResult = { result -> result.fold({
                privorioDynamicGridCodeLogParam.clear()
                response(error(it))
            }, { it?.let { value -> response(success(value)) } }) }
        )
    }

    private fun manageFeaturesResponse(
        chargerId: Long,
        regulationId: Int,
        response: (result: PrivorioResult<SdkInternalError, PrivorioDynamicGridCode>) -> Unit,
        dynamicGridCodeFeatureResponse: GetDynamicGridCodeFeaturesResponse
    ): PrivorioDynamicGridCode? {
        return dynamicGridCodeFeatureResponse.response?.let { featureResult ->
            privorioDynamicGridCodeFeature.addAll(
                DynamicGridCodeMapper.INSTANCE.toPrivorioDynamicGridCodeFeature(
                    featureResult.dynamicGridCodeFeatureList
                )
            )
            // The charger sends the features in chunks. Until the chunk flagged as last arrives,
            // the same request is sent again and null is returned, so response is not called for
            // this chunk.
            if(isLastElement(featureResult.last)){
                PrivorioDynamicGridCode(
                    featureResult.regulationId,
                    cleanAndReturnList(privorioDynamicGridCodeFeature))
            } else {
                // The repeated request reuses the same response callback. Whichever chunk finally
                // completes is the one that delivers the full accumulated list.
                getDynamicGridCodeFeatures(chargerId, regulationId, response)
                null
            }
        }
    }

    /**
     * Obtain the available features and its status for a given regulation of the charger to configure.
     *
     * @param chargerId the ID of the charger to obtain the information of the features to configure.
     * @param regulationId the regulationId of the charger to obtain the features.
     * @param response action to do with the result.
     *
     */
    override fun getDynamicGridCodeFeatures(
        chargerId: Long,
        regulationId: Int,
        response: (result: PrivorioResult<SdkInternalError, PrivorioDynamicGridCode>) -> Unit
    ) {
        fun mapFunction(result: GetDynamicGridCodeFeaturesResponse) = manageFeaturesResponse(chargerId, regulationId, response, result)
        val request = GetDynamicGridCodeFeaturesRequest(RegulationEntity(regulationId))
        val jsonRequest = GsonBuilder().serializeNulls()
            .registerTypeAdapter(
                GetDynamicGridCodeFeaturesRequest::class.java,
                BapiUtils.PrivorioBapiSerializer<GetDynamicGridCodeFeaturesRequest>()
            )
            .create()
            .toJson(request)
        val data = HexUtil.formatHexString(BapiUtils.serializeRequest("EaE", jsonRequest)).hexToText()
        handleBapiAsync(
            deviceName = super.getDeviceName(chargerId, null),
            mapSuccess = ::mapFunction,
            bapiRequest = data,
            millisTimeoutRequest = System.currentTimeMillis(),
            onBapiResult = { result -> result.fold({
                privorioDynamicGridCodeFeature.clear()
                response(error(it))
            }, { it?.let { value -> response(success(value)) } }) }
        )
    }

    /**
     * Get the features parameters to send for the BAPI, for internal use only, the parameters are paginated
     * for a max of 4.
     */
    private fun getFeatureParameter(list: List<PrivorioDynamicGridCodeFeatureParamSet>): List<PrivorioDynamicGridCodeFeatureParamSet> {
        // The cursor index is shared through the companion object, so pages are taken in order
        // across successive calls. With 10 parameters the slices are 0..4, 4..8 and 8..10, and
        // index ends equal to the list size.
        return if((index + MAX_PARAMETERS_TO_SEND) <= list.size){
            list.subList(index, (index + MAX_PARAMETERS_TO_SEND).toInt()).also {
                index += MAX_PARAMETERS_TO_SEND.toInt()
            }
        } else {
            list.subList(index, list.size).also {
                index = list.size
            }
        }
    }

    private fun manageFeatureResponse(
        chargerId: Long,
        regulationId: Int,
        feature: PrivorioDynamicGridCodeFeatureSet,
        user: PrivorioUser,
        response: (result: PrivorioResult<SdkInternalError, PrivorioDynamicGridCodeFeatureResult>) -> Unit,
        dynamicGridCodeFeatureResponse: SetDynamicGridCodeFeaturesResponse,
        page: Int
    ): PrivorioDynamicGridCodeFeatureResult? {
       // Failing parameters from every page collect in one shared list. They are handed back only
       // after the final page.
       privorioDynamicGridCodeFeatureParamError.addAll(
           DynamicGridCodeMapper.INSTANCE.toPrivorioDynamicGridCodeFeatureParamError(
               dynamicGridCodeFeatureResponse.failingParameters
           )
       )
        // Another page is requested while the shared index has not yet reached the end of the
        // parameter list. The result is delivered only after the last page, when index goes back
        // to zero for the next feature.
        return if(index < feature.parameters.size){
            setDynamicGridCodeFeatures(chargerId, regulationId, feature, user, response, page)
            null
        } else {
            index = CONTINUE
            PrivorioDynamicGridCodeFeatureResult(cleanAndReturnList(privorioDynamicGridCodeFeatureParamError))
        }
    }

    /**
     * Set a feature configuration for the user in the charger to configure.
     *
     * Important point to take into account:
     * Feature entity contains a list of parameters, they are sent in pages of at most 4,
     * so this call performs a loop and the result is only delivered once every page
     * was sent to the charger.
     *
     *
     * @param chargerId the ID of the charger to configure.
     * @param regulationId the regulationId of the charger to set the feature.
     * @param feature the feature to set to the user in the charger.
     * @param user the user to relate with the feature to set to the charger.
     * @param response action to do with the result.
     * @param page the pagination counter, 0 on the first call.
     *
     */
    override fun setDynamicGridCodeFeatures(
        chargerId: Long,
        regulationId: Int,
        feature: PrivorioDynamicGridCodeFeatureSet,
        user: PrivorioUser,
        response: (result: PrivorioResult<SdkInternalError, PrivorioDynamicGridCodeFeatureResult>) -> Unit,
        page: Int
    ) {
        var auxPagination: Int = page
        if(page == 0) {
            // On the first call the page counter becomes the number of pages, rounded up. With 10
            // parameters and pages of 4 this is ceil(2.5) = 3, so later calls count down 2 and
            // then 1.
            auxPagination = ceil(feature.parameters.size.div(MAX_PARAMETERS_TO_SEND)).toInt()
        } else {
            auxPagination = page - 1
        }
        // The page whose counter equals END (1) is flagged as the last one sent to the charger. A
        // single page of 4 or fewer parameters starts at 1 and is flagged at once.
        val isLastPage = if(auxPagination == END){1}else{0}
        fun mapFunction(result: SetDynamicGridCodeFeaturesResponse) = manageFeatureResponse(
            chargerId,
            regulationId,
            feature,
            user,
            response,
            result,
            auxPagination
        )
        // The page flag and the next slice of parameters are computed when the request is built.
        // Building it advances the shared index.
        val request = SetDynamicGridCodeFeatureRequest(
            DynamicGridCodeFeatureEntity(
                regulationId,
                isLastPage,
                user.id.toInt(),
                user.name,
                user.email,
                feature.id,
                getFeatureParameter(feature.parameters).map {
                    DynamicGridCodeFeatureParamEntity(id = it.id, value = it.value)
                }
            )
        )
        val jsonRequest = GsonBuilder().serializeNulls()
            .registerTypeAdapter(
                SetDynamicGridCodeFeatureRequest::class.java,
                BapiUtils.PrivorioBapiSerializer<SetDynamicGridCodeFeatureRequest>()
            )
            .create()
            .toJson(request)
        val data = HexUtil.formatHexString(BapiUtils.serializeRequest("EaE", jsonRequest)).hexToText()
        handleBapiAsync(
            deviceName = super.getDeviceName(chargerId, null),
            mapSuccess = ::mapFunction,
            bapiRequest = data,
            millisTimeoutRequest = System.currentTimeMillis(),
            onBapiResult = { result -> result.fold({
                index = CONTINUE
                privorioDynamicGridCodeFeatureParamError.clear()
                response(error(it))
            }, { it?.let { value -> response(success(value)) } }) }
        )
    }

    private fun manageRegulationsResponse(
        chargerId: Long,
        dynamicGridCodeCountryCode: String,
        dynamicGridCodeStateCode: String?,
        response: (result: PrivorioResult<SdkInternalError, List<PrivorioDynamicGridCodeRegulation>>) -> Unit,
        regulationsResponse: GetDynamicGridCodeRegulationsResponse
    ): List<PrivorioDynamicGridCodeRegulation>? {
        return regulationsResponse.response?.let { regulationResult ->

            regulationResult.dynamicGridCodeRegulationList.forEach {
                privorioDynamicGridCodeRegulationList.addAll(
                    DynamicGridCodeMapper.INSTANCE.toPrivorioDynamicGridCodeRegulationList(
                        it
                    )
                )
            }

            // Regulations arrive in chunks and accumulate in the shared list. Only the chunk
            // flagged last returns the list, which also empties it for the next call.
            if (isLastElement(regulationResult.last)) {
                cleanAndReturnList(privorioDynamicGridCodeRegulationList)
            } else {
                // The identical request is sent again to fetch the next chunk. The charger decides
                // which chunk comes next.
                getDynamicGridCodeRegulations(
                    chargerId,
                    dynamicGridCodeCountryCode,
                    dynamicGridCodeStateCode,
                    response
                )
                null
            }
        }
    }

    /**
     * Obtain the regulations available to configure the Dynamic Grid Code.
     *
     * @param chargerId the ID of the charger to obtain the the regulations.
     * @param dynamicGridCodeCountryCode the code of the country to obtain the regulationList.
     * @param dynamicGridCodeStateCode the code of the state to obtain the regulationList.
     * @param response action to do with the result.
     *
     */
    override fun getDynamicGridCodeRegulations(
        chargerId: Long,
        dynamicGridCodeCountryCode: String,
        dynamicGridCodeStateCode: String?,
        response: (result: PrivorioResult<SdkInternalError, List<PrivorioDynamicGridCodeRegulation>>) -> Unit
    ) {
        fun mapFunction(result: GetDynamicGridCodeRegulationsResponse) = manageRegulationsResponse(
            chargerId,
            dynamicGridCodeCountryCode,
            dynamicGridCodeStateCode,
            response,
            result
        )
        val request = GetDynamicGridCodeRegulationsRequest(
            DynamicGridCodeRegulationEntity(dynamicGridCodeCountryCode, dynamicGridCodeStateCode)
        )
        val jsonRequest = GsonBuilder().serializeNulls()
            .registerTypeAdapter(
                GetDynamicGridCodeRegulationsRequest::class.java,
                BapiUtils.PrivorioBapiSerializer<GetDynamicGridCodeRegulationsRequest>()
            )
            .create()
            .toJson(request)
        val data = HexUtil.formatHexString(BapiUtils.serializeRequest("EaE", jsonRequest)).hexToText()
        handleBapiAsync(
            deviceName = super.getDeviceName(chargerId, null),
            mapSuccess = ::mapFunction,
            bapiRequest = data,
            millisTimeoutRequest = System.currentTimeMillis(),
            onBapiResult = { result -> result.fold({
                privorioDynamicGridCodeRegulationList.clear()
                response(error(it))
            }, { it?.let { value -> response(success(value)) } }) }
        )
    }


    /**
     * The charger's last field equals 1 on the final chunk. Any other value means more chunks
     * follow.
     */
    private fun isLastElement(value: Int): Boolean = value == LAST_ELEMENT

    /**
     * Checks is the Dynamic Grid Code status and return the data.
     *
     * @param chargerId the ID of the charger to obtain the status.
     * @param response action to do with the result.
     *
     */
    override fun getDynamicGridCodeStatus(
        chargerId: Long,
        response: (result: PrivorioResult<SdkInternalError, PrivorioDynamicGridCodeStatus>) -> Unit
    ) {
        // A missing body maps to null, and handleBapiAsync decides how null is reported.
        fun mapFunction(result: GetDynamicGridCodeStatusResponse) =
            result.response?.let { DynamicGridCodeMapper.INSTANCE.toPrivorioDynamicGridCodeStatus(it) }
        val request = GetDynamicGridCodeStatusRequest()
        val jsonRequest = GsonBuilder().serializeNulls()
            .registerTypeAdapter(
                GetDynamicGridCodeStatusRequest::class.java,
                BapiUtils.PrivorioBapiSerializer<GetDynamicGridCodeStatusRequest>()
            )
            .create()
            .toJson(request)
        val data = HexUtil.formatHexString(BapiUtils.serializeRequest("EaE", jsonRequest)).hexToText()
        handleBapiAsync(
            deviceName = super.getDeviceName(chargerId, null),
            mapSuccess = ::mapFunction,
            bapiRequest = data,
            millisTimeoutRequest = System.currentTimeMillis(),
            onBapiResult = { result -> response(result as PrivorioResult<SdkInternalError, PrivorioDynamicGridCodeStatus>) }
        )
    }

    private fun manageLogDetailResponse(
        chargerId: Long,
        logId: Int,
        response: (result: PrivorioResult<SdkInternalError, PrivorioDynamicGridCodeLogDetail>) -> Unit,
        logDetailResponse: GetDynamicGridCodeLogDetailResponse
    ): PrivorioDynamicGridCodeLogDetail? {
        return logDetailResponse.response?.let {dynamicGridCodeLogDetail ->

            privorioDynamicGridCodeLogParam.addAll(
                DynamicGridCodeMapper.INSTANCE.toPrivorioDynamicGridCodeLogParam(
                    dynamicGridCodeLogDetail.parameters
                )
            )
            // Log detail parameters arrive in chunks. A chunk not flagged last triggers the same
            // request again, so the parameters gathered so far stay in the shared list.
            if(isLastElement(dynamicGridCodeLogDetail.last)){
                PrivorioDynamicGridCodeLogDetail(
                    id = dynamicGridCodeLogDetail.id,
                    userName = dynamicGridCodeLogDetail.userName,
                    userEmail = dynamicGridCodeLogDetail.userEmail,
                    dateInMilliSeconds = dynamicGridCodeLogDetail.time,
                    featureId = dynamicGridCodeLogDetail.feature,
                    parameters = cleanAndReturnList(privorioDynamicGridCodeLogParam)
                )
            } else {
                getDynamicGridCodeLogDetail(chargerId, logId, response)
                null
            }
        }
    }

    /**
     * Set regulation to the charger.
     *
     * @param chargerId the ID of the charger to set the regulation.
     * @param regulationId the regulationId of the charger to set the regulation.
     * @param response action to do with the result.
     *
     */
    override fun setDynamicGridCodeRegulation(
        chargerId: Long,
        regulationId: Int,
        response: (result: PrivorioResult<SdkInternalError, Boolean>) -> Unit
    ) {
        // A missing body is treated as false rather than as an error.
        fun mapFunction(result: SetDynamicGridCodeRegulationResponse): Boolean =
            result.response?.let { isContraBooleanTrueResponse(it) } ?: false
        val request = SetDynamicGridCodeRegulationRequest(regulationId)
        val jsonRequest = GsonBuilder().serializeNulls()
            .registerTypeAdapter(
                SetDynamicGridCodeRegulationRequest::class.java,
                BapiUtils.PrivorioBapiSerializer<SetDynamicGridCodeRegulationRequest>()
            )
            .create()
            .toJson(request)
        val data = HexUtil.formatHexString(BapiUtils.serializeRequest("EaE", jsonRequest)).hexToText()
        handleBapiAsync(
            deviceName = super.getDeviceName(chargerId, null),
            mapSuccess = ::mapFunction,
            bapiRequest = data,
            millisTimeoutRequest = System.currentTimeMillis(),
            onBapiResult = response
        )
    }

    /**
     * Set the status of the Dynamic Grid Code.
     *
     * @param chargerId the ID of the charger to set the status.
     * @param status the status to set to the charger.
     * @param startTimeZone (optional)
     * @param endTimeZone (optional)
     * @param response action to do with the result.
     *
     */
    override fun setDynamicGridCodeStatus(
        chargerId: Long,
        status: Boolean,
        startTimeZone: String?,
        endTimeZone: String?,
        response: (result: PrivorioResult<SdkInternalError, Boolean>) -> Unit
    ) {
        // A missing body maps to false, so the caller gets a result of false instead of an error.
        fun mapFunction(result: SetDynamicGridCodeStatusResponse): Boolean =
            result.response?.let { isContraBooleanTrueResponse(it) } ?: false
        val request = SetDynamicGridCodeStatusRequest(
            DynamicGridCodeStatusEntity(status, startTimeZone, endTimeZone)
        )
        val jsonRequest = GsonBuilder().serializeNulls()
            .registerTypeAdapter(
                SetDynamicGridCodeStatusRequest::class.java,
                BapiUtils.PrivorioBapiSerializer<SetDynamicGridCodeStatusRequest>()
            )
            .create()
            .toJson(request)
        val data = HexUtil.formatHexString(BapiUtils.serializeRequest("EaE", jsonRequest)).hexToText()
        handleBapiAsync(
            deviceName = super.getDeviceName(chargerId, null),
            mapSuccess = ::mapFunction,
            bapiRequest = data,
            millisTimeoutRequest = System.currentTimeMillis(),
            onBapiResult = response
        )
    }

    /**
     * Reports the collected alerts once every requested entry has arrived.
     */
    internal fun handleDynamicGridColeAlertResult(result: PrivorioResult<SdkInternalError, Boolean>,
                                                 response: (result: PrivorioResult<SdkInternalError, List<PrivorioDynamicGridCodeAlert>>) -> Unit,
                                                 maxSize : Int ){
        result.fold(
            fun(it: SdkInternalError) {
                privorioDynamicGridCodeAlert.clear()
                return response(error(it))
            },
            fun(_: Boolean) {
            // The alerts are delivered, and the shared list emptied, once its size reaches
            // maxSize. An error from any single request is passed straight to response.
            if(privorioDynamicGridCodeAlert.size == maxSize){
                response(success(cleanAndReturnList(privorioDynamicGridCodeAlert)))
            }}
        )
    }

    /**
     * Reports the collected logs once every requested entry has arrived.
     */
    internal fun handleDynamicGridCodeLogResult(result: PrivorioResult<SdkInternalError, Boolean>,
                                               response: (result: PrivorioResult<SdkInternalError, List<PrivorioDynamicGridCodeLog>>) -> Unit,
                                               maxSize : Int ){
        result.fold(
            fun(it: SdkInternalError) {
                privorioDynamicGridCodeLog.clear()
                return response(error(it))
            },
            fun(_: Boolean) {
            // The list is delivered, and then emptied, once its size reaches maxSize. Until then
            // each callback returns without calling response.
            if(privorioDynamicGridCodeLog.size == maxSize){
                response(success(cleanAndReturnList(privorioDynamicGridCodeLog)))
            }}
        )
    }


}
