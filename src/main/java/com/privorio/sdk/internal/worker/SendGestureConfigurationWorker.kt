/*
 * Sends a gesture setting for one charger, read as a single integer from the work input, and
 * retries the work whenever the call throws or the server answers with an error status.
 */
package com.privorio.sdk.internal.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.privorio.sdk.internal.PrivorioSdkManager
import com.privorio.sdk.internal.api.request.GestureConfigRequest

internal class SendGestureConfigurationWorker(
    val context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    companion object {
        const val TAG = "SendGestureConfigurationWorker"
        const val CHARGER_ID = "chargerId"
        const val GESTURE_STATUS = "gesture_status"
    }

    override fun doWork(): Result {
        val chargerId = inputData.getLong(CHARGER_ID, 0L)
        // An absent gesture status reads as 0 and is wrapped unchanged in GestureConfigRequest, so
        // the value that is sent is whatever the caller put in the input data.
        val gesture = inputData.getInt(GESTURE_STATUS, 0)
        val request = GestureConfigRequest((gesture))
        val call = PrivorioSdkManager.INSTANCE.api.setGestureConfiguration(chargerId, request)
        // The request runs synchronously on the worker thread; a failed call or error response is
        // retried later.
        return try {
            val response = call.execute()
            if (response.isSuccessful) Result.success() else Result.retry()
        } catch (e: Exception) {
            Result.retry()
        }
    }
}
