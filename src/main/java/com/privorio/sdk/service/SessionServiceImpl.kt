/*
 * Fetches the sessions of one charger from the remote api, either as a paged flat list or grouped
 * into daily, monthly or yearly buckets. Each method builds its request, wraps the caller's lambda
 * in an ApiServiceCallbackNotNullable whose transform maps the parsed response through
 * SessionMapper, and enqueues the call. The method returns before any result exists, and the
 * lambda is invoked later. Success and failure both reach the caller as a PrivorioResult built by
 * toPrivorioErrorResult.
 */
package com.privorio.sdk.service

import com.privorio.sdk.internal.PrivorioSdkManager
import com.privorio.sdk.internal.api.PrivorioApi
import com.privorio.sdk.internal.api.request.CloudFilter
import com.privorio.sdk.internal.api.request.CloudFilterParameter
import com.privorio.sdk.internal.api.request.GetSessionsRequest
import com.privorio.sdk.internal.api.request.SessionMode
import com.privorio.sdk.internal.api.response.SessionsGroupedResponse
import com.privorio.sdk.internal.api.response.SessionsResponse
import com.privorio.sdk.internal.common.entity.errors.toPrivorioErrorResult
import com.privorio.sdk.internal.common.mapper.SessionMapper
import com.privorio.sdk.model.PrivorioSession
import com.privorio.sdk.model.PrivorioSessionGrouped
import com.privorio.sdk.service.callback.ApiServiceCallbackNotNullable
import com.privorio.wallboxutils.date.PrivorioDate
import com.privorio.wallboxutils.date.toCloudFormat
import com.privorio.wallboxutils.model.PrivorioError
import com.privorio.wallboxutils.model.PrivorioResult

internal class SessionServiceImpl : PrivorioSessionService {
    companion object {
        /**
         * With these defaults the short overload asks for the first page, starting at offset 0 and
         * holding at most 1000 sessions.
         */
        private const val DEFAULT_PAGINATION_LIMIT = 1000
        private const val DEFAULT_PAGINATION_OFFSET = 0
    }

    override fun getSessionList(
        chargerId: Long,
        startDate: Long,
        endDate: Long,
        onSessionsObtained: (PrivorioResult<PrivorioError, List<PrivorioSession>>) -> Unit
    ) {
        // Callers that need more than 1000 sessions must use the overload below and step the
        // offset themselves, for example offset 1000 for the second page.
        getSessionList(
            chargerId = chargerId,
            startDate = startDate,
            endDate = endDate,
            limit = DEFAULT_PAGINATION_LIMIT,
            offset = DEFAULT_PAGINATION_OFFSET,
            onSessionsObtained = onSessionsObtained
        )
    }

    override fun getSessionList(
        chargerId: Long,
        startDate: Long,
        endDate: Long,
        limit: Int,
        offset: Int,
        onSessionsObtained: (PrivorioResult<PrivorioError, List<PrivorioSession>>) -> Unit
    ) {
        // The transform maps the parsed SessionsResponse to domain sessions. onResponse then
        // converts the outcome into a PrivorioResult, so the caller receives failures through the
        // same callback instead of an exception.
        val callback = ApiServiceCallbackNotNullable<SessionsResponse, List<PrivorioSession>>(
            { result -> onSessionsObtained.invoke(result.toPrivorioErrorResult()) },
            { response: SessionsResponse -> with(SessionMapper) { response.sessions.toPrivorioSessions() } }
        )

        // startDate and endDate go into the query map as raw Long values. The grouped methods
        // below instead convert them through PrivorioDate.toCloudFormat.
        val request = GetSessionsRequest(chargerId, startDate, endDate, limit, offset)
        // Each call asks for the api again, so the request goes through whatever PrivorioApi the
        // manager holds at this moment.
        api.getSessionList(request.toQueryMap()).enqueue(callback)
    }

    /**
     * Read from PrivorioSdkManager on every access rather than cached, so each request uses
     * whatever api instance the manager holds at call time.
     */
    private val api: PrivorioApi
        get() = PrivorioSdkManager.INSTANCE.api

    override fun getDailySessions(
        chargerId: Long,
        startDate: Long,
        endDate: Long,
        onSessionsObtained: (PrivorioResult<PrivorioError, List<PrivorioSessionGrouped>>) -> Unit
    ) {
        // Both bounds are wrapped in PrivorioDate only so that toCloudFormat can render them as
        // the strings placed in the filter below.
        val startPrivorioDate = PrivorioDate(startDate, false)
        val endPrivorioDate = PrivorioDate(endDate, false)

        // The transform passes SessionMode.DAILY to the mapper, and the request below uses the
        // same mode. If the mode changes in one place, it must change in the other too.
        val callback = ApiServiceCallbackNotNullable<SessionsGroupedResponse, List<PrivorioSessionGrouped>>(
            { result -> onSessionsObtained.invoke(result.toPrivorioErrorResult()) },
            { response -> with(SessionMapper) { response.sessions.toPrivorioSessionsGrouped(SessionMode.DAILY) } }
        )

        // Three filters are sent: the charger must match exactly, the start must be strictly after
        // startDate, and the end must be at or before endDate. A session starting exactly at
        // startDate is therefore left out, while one ending exactly at endDate is kept.
        val filterParameters = CloudFilterParameter(
            listOf(
                CloudFilter(
                    field = "charger_id",
                    operator = "eq",
                    value = chargerId
                ),
                CloudFilter(
                    field = "start_date",
                    operator = "gt",
                    value = startPrivorioDate.toCloudFormat()
                ),
                CloudFilter(
                    field = "end_date",
                    operator = "lte",
                    value = endPrivorioDate.toCloudFormat()
                ),
            )
        )

        // The mode's value selects the grouping, and the three filters travel as a single JSON
        // string.
        api.getSessionsGrouped(SessionMode.DAILY.value, filterParameters.toJsonString()).enqueue(callback)
    }

    /**
     * This works the same as getDailySessions, but with SessionMode.MONTHLY in both the mapper
     * call and the request.
     */
    override fun getMonthlySessions(
        chargerId: Long,
        startDate: Long,
        endDate: Long,
        onSessionsObtained: (PrivorioResult<PrivorioError, List<PrivorioSessionGrouped>>) -> Unit
    ) {
        val startPrivorioDate = PrivorioDate(startDate, false)
        val endPrivorioDate = PrivorioDate(endDate, false)

        val callback = ApiServiceCallbackNotNullable<SessionsGroupedResponse, List<PrivorioSessionGrouped>>(
            { result -> onSessionsObtained.invoke(result.toPrivorioErrorResult()) },
            { response -> with(SessionMapper) { response.sessions.toPrivorioSessionsGrouped(SessionMode.MONTHLY) } }
        )

        // These bounds mirror the daily filter: start strictly after, end inclusive. Any change
        // here should be kept in line with the other two grouped methods.
        val filterParameters = CloudFilterParameter(
            listOf(
                CloudFilter(
                    field = "charger_id",
                    operator = "eq",
                    value = chargerId
                ),
                CloudFilter(
                    field = "start_date",
                    operator = "gt",
                    value = startPrivorioDate.toCloudFormat()
                ),
                CloudFilter(
                    field = "end_date",
                    operator = "lte",
                    value = endPrivorioDate.toCloudFormat()
                ),
            )
        )

        api.getSessionsGrouped(SessionMode.MONTHLY.value, filterParameters.toJsonString()).enqueue(callback)
    }

    /**
     * The yearly grouping uses SessionMode.ANNUAL, both for the mapper and for the request mode
     * below.
     */
    override fun getYearlySessions(
        chargerId: Long,
        startDate: Long,
        endDate: Long,
        onSessionsObtained: (PrivorioResult<PrivorioError, List<PrivorioSessionGrouped>>) -> Unit
    ) {
        val startPrivorioDate = PrivorioDate(startDate, false)
        val endPrivorioDate = PrivorioDate(endDate, false)

        val callback = ApiServiceCallbackNotNullable<SessionsGroupedResponse, List<PrivorioSessionGrouped>>(
            { result -> onSessionsObtained.invoke(result.toPrivorioErrorResult()) },
            { response -> with(SessionMapper) { response.sessions.toPrivorioSessionsGrouped(SessionMode.ANNUAL) } }
        )

        // The filter is built the same way as in the daily and monthly methods, with the same
        // exclusive start and inclusive end.
        val filterParameters = CloudFilterParameter(
            listOf(
                CloudFilter(
                    field = "charger_id",
                    operator = "eq",
                    value = chargerId
                ),
                CloudFilter(
                    field = "start_date",
                    operator = "gt",
                    value = startPrivorioDate.toCloudFormat()
                ),
                CloudFilter(
                    field = "end_date",
                    operator = "lte",
                    value = endPrivorioDate.toCloudFormat()
                ),
            )
        )

        // The request is enqueued with the ANNUAL mode value, so it must match the mode given to
        // the mapper in the callback above.
        api.getSessionsGrouped(SessionMode.ANNUAL.value, filterParameters.toJsonString()).enqueue(callback)
    }
}
