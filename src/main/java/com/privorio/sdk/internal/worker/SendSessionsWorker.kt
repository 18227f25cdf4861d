/*
 * Uploads a charger's cached charging sessions from SQLite to the cloud as a WorkManager task.
 * doWork reads the charger id, name and last session position from the input data. When sessions
 * exist, it passes them to UploadSessionsServiceImpl, whose completion callback deletes that
 * charger's cached sessions.
 */
package com.privorio.sdk.internal.worker

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.privorio.sdk.internal.PrivorioSdkManager
import com.privorio.sdk.internal.cache.data.datasource.SqliteChargerSessionsDataSource
import com.privorio.sdk.internal.cache.data.sqliteDb.PrivorioSdkDbHelper
import com.privorio.sdk.service.UploadSessionsServiceImpl

class SendSessionsWorker(
        val context: Context,
        workerParams: WorkerParameters
) :
    Worker(context, workerParams) {

    private val sessionsLocalDataSource: SqliteChargerSessionsDataSource by lazy {
        SqliteChargerSessionsDataSource(PrivorioSdkDbHelper(context))
    }

    companion object {
        const val CHARGER_ID = "chargerId"
        const val CHARGER_NAME = "chargerName"
        const val LAST_SESSION_POSITION = "lastSessionPosition"
        const val TAG = "SendSessionsWorker"
    }

    private fun onSessionsSentToCloud(chargerId: Long) {
        sessionsLocalDataSource.deleteChargerSessions(chargerId)
    }

    override fun doWork(): Result {
        val chargerId = inputData.getLong(CHARGER_ID, 0L)
        // A missing name becomes an empty string, and a missing position becomes 0.
        val chargerName = inputData.getString(CHARGER_NAME) ?: ""
        val lastSessionPosition = inputData.getInt(LAST_SESSION_POSITION, 0)
        val chargerSessions = sessionsLocalDataSource.getChargerSessions(chargerId)
        // With no cached sessions, no upload service is built and nothing is sent.
        if (chargerSessions.isNotEmpty()) {
            UploadSessionsServiceImpl(
                PrivorioSdkManager.INSTANCE.api,
                PrivorioSdkManager.INSTANCE.lastSessionDataSource
            ).sendSessions(chargerName, lastSessionPosition, chargerSessions) {
                onSessionsSentToCloud(chargerId)
            }
        }
        // Success is returned on every path; the result of sendSessions is not checked here.
        return Result.success()
    }
}
