/*
 * Sends an eco-smart charging configuration for one charger, taken entirely from the work input,
 * and maps the HTTP outcome to a WorkManager result.
 */
package com.privorio.sdk.internal.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.privorio.sdk.internal.PrivorioSdkManager
import com.privorio.sdk.internal.api.mapper.EcoSmartRequestMapper

internal class SendEcoSmartConfigWorker(
    val context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    companion object {
        const val TAG = "SendBatteryConfigWorker"
        const val CHARGER_ID = "chargerId"
        const val ENABLED = "enabled"
        const val MODE = "mode"
        const val PERCENTAGE = "percentage"
    }

    override fun doWork(): Result {
        val chargerId = inputData.getLong(CHARGER_ID, 0)
        val enabled = inputData.getBoolean(ENABLED, false)
        val mode = inputData.getString(MODE) ?: ""
        // A missing percentage reads as -1 and a missing mode reads as an empty string, and both
        // are handed to the mapper unchanged.
        val percentage = inputData.getInt(PERCENTAGE, -1)

        // EcoSmartRequestMapper combines the enabled flag, mode and percentage into the request
        // body sent for this charger id.
        val call = PrivorioSdkManager.INSTANCE.api
            .setEcoSmartConfig(chargerId, EcoSmartRequestMapper.INSTANCE.mapToRequest(enabled, mode, percentage))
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
