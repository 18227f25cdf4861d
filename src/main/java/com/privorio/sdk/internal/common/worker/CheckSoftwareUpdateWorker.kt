package com.privorio.sdk.internal.common.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.privorio.sdk.internal.PrivorioSdkManager
import com.privorio.sdk.internal.common.util.WorkerManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Asks the cloud again whether the charger has a software update, and queues its download when
 * one is available. A failed call is retried later.
 */
internal class CheckSoftwareUpdateWorker(
    context: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        val chargerId = inputData.getLong(DownloadSoftwareUpdateWorker.CHARGER_ID, 0)
        val chargerModelName = inputData.getString(DownloadSoftwareUpdateWorker.CHARGER_MODEL) ?: ""
        val update = try {
            PrivorioSdkManager.INSTANCE.api.checkSoftwareUpdate(chargerId).execute().body()?.result
        } catch (e: Exception) {
            null
        } ?: return@withContext Result.retry()
        if (update.updateAvailable) {
            WorkerManager.INSTANCE.launchDownloadSoftwareUpdateWorker(chargerId, chargerModelName, update.latestVersion, update.currentVersion)
        }
        Result.success()
    }
}
