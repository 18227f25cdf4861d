/*
 * Sends a charger's cached auto-lock setting to the server. doWork looks up the charger in the
 * SQLite cache by the id in the input data. It maps the enabled flag and time into a request and
 * sends it synchronously on the worker thread.
 */
package com.privorio.sdk.internal.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.privorio.sdk.internal.PrivorioSdkManager
import com.privorio.sdk.internal.api.request.AutoLockRequest
import com.privorio.sdk.internal.cache.data.datasource.SqliteChargerDataSource
import com.privorio.sdk.internal.cache.data.sqliteDb.PrivorioSdkDbHelper
import com.privorio.sdk.model.PrivorioAutoLock

internal class SendAutoLockConfigWorker(
    val context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    companion object {
        const val TAG = "SendAutoLockConfigWorker"
        const val CHARGER_ID = "chargerId"
    }

    /**
     * Lazy, so the database helper is created only when doWork runs.
     */
    private val chargerConfigDataSource by lazy {
        SqliteChargerDataSource(PrivorioSdkDbHelper(context))
    }

    override fun doWork(): Result {
        val chargerId = inputData.getLong(CHARGER_ID, 0)

        // When no cached charger matches the id, nothing is sent and the work still reports
        // success.
        chargerConfigDataSource.getCharger(chargerId)?.run {
            val privorioAutoLock = PrivorioAutoLock(
                isEnabled = autoLockEnabled,
                timeInSeconds = autoLockTimeInSeconds
            )

            // For example, auto-lock enabled with 60 seconds sends autoLock "1" and autoLockTime
            // "60"; disabled sends "0".
            val body = AutoLockRequest(
                autoLock = if (privorioAutoLock.isEnabled) "1" else "0",
                autoLockTime = privorioAutoLock.timeInSeconds.toString()
            )
            // A failed call or error response is retried later.
            val delivered = try {
                PrivorioSdkManager.INSTANCE.api.setAutoLock(chargerId, body).execute().isSuccessful
            } catch (e: Exception) {
                false
            }
            // Any exception or non-2xx response leads to a retry.
            if (!delivered) return Result.retry()
        }

        return Result.success()
    }
}
