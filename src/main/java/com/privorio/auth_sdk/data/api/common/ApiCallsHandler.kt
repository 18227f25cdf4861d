package com.privorio.auth_sdk.data.api.common

import com.privorio.auth_sdk.data.api.common.errors.SdkInternalApiError
import com.privorio.auth_sdk.data.api.interceptor.NoInternetAccessException
import com.privorio.auth_sdk.data.api.model.toPrivorioResult
import com.privorio.wallboxutils.logger.PrivorioLog
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response

/**
 * Runs the call on the IO dispatcher and maps any thrown exception other than cancellation to a
 * failure result instead of rethrowing, so callers otherwise only ever see a PrivorioResult.
 */
internal suspend inline fun <T> safeApiCall(crossinline apiCall: suspend () -> Response<T>): PrivorioResult<SdkInternalApiError, T> =
    try {
        withContext(Dispatchers.IO) { apiCall().toPrivorioResult() }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        PrivorioLog.error(e, e.localizedMessage.orEmpty())
        // Order matters only for subtypes: a missing connection is reported before HTTP status,
        // and anything unrecognised becomes Unknown.
        when (e) {
            is NoInternetAccessException -> SdkInternalApiError.InternetConnectionNotAvailable.failure()
            is HttpException -> SdkInternalApiError.HttpStatusCode(
                e.code(),
                e.message()
            ).failure()
            else -> SdkInternalApiError.Unknown.failure()
        }
    }
