/*
 * Reports a charger's firmware, software and database version strings to the server as background
 * work. doWork reads the charger id and the three strings from the work input on the IO
 * dispatcher. It builds a ChargerVersionsRequest and hands it to makeApiCall, which enqueues the
 * Retrofit call and suspends until one of its callbacks resumes the coroutine with the work
 * result. A successful HTTP status finishes the work, while an error status or a transport failure
 * asks WorkManager to retry.
 */
package com.privorio.sdk.internal.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.privorio.sdk.internal.PrivorioSdkManager
import com.privorio.sdk.internal.api.request.ChargerVersionsRequest
import com.privorio.sdk.internal.api.response.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class SendChargerVersionWorker(
    val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(
    context,
    workerParams
) {

    companion object {
        const val TAG = "SendChargerVersionWorker"
        const val CHARGER_ID = "chargerId"
        const val FIRMWARE_VERSION = "firmwareVersion"
        const val SOFTWARE_VERSION = "softwareVersion"
        const val DB_VERSION = "dbVersion"
    }

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // An absent charger id reads as 0 and absent version strings read as empty, and the
        // request is still sent with those values.
        val chargerId = inputData.getLong(CHARGER_ID, 0L)
        val firmwareVersion = inputData.getString(FIRMWARE_VERSION) ?: ""
        val softwareVersion = inputData.getString(SOFTWARE_VERSION) ?: ""
        val dbVersion = inputData.getString(DB_VERSION) ?: ""
        val chargerVersionRequest =
            ChargerVersionsRequest(
                firmwareVersion = firmwareVersion,
                softwareVersion = softwareVersion,
                dbVersion = dbVersion
            )

        makeApiCall(chargerId, chargerVersionRequest)
    }

    /**
     * Turns the callback-based enqueue into a suspending call: whichever of onResponse or
     * onFailure fires resumes the continuation, so doWork waits only as long as Retrofit takes to
     * answer.
     */
    suspend fun makeApiCall(
        chargerId: Long,
        chargerVersionRequest: ChargerVersionsRequest
    ): Result =
        suspendCancellableCoroutine { cont ->
            val call = PrivorioSdkManager.INSTANCE.api
                .sendChargerVersions(chargerId, chargerVersionRequest)

            call.enqueue(object : Callback<BaseResponse> {
                override fun onResponse(
                    call: Call<BaseResponse>,
                    response: Response<BaseResponse>
                ) {
                    // An error status is retried like a transport failure.
                    cont.resume(
                        if (response.isSuccessful) Result.success() else Result.retry(),
                        onCancellation = { Result.failure() }
                    )
                }

                // Any network or conversion error that Retrofit reports here becomes a retry,
                // never a failure.
                override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                    cont.resume(
                        Result.retry(),
                        onCancellation = { Result.retry() }
                    )
                }
            })
        }
}
