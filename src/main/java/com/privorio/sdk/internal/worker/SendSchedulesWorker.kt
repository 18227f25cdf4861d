/*
 * Uploads one charger's enabled schedules from the local SQLite cache to the cloud API as a
 * WorkManager task. doWork reads the charger id, loads and filters the schedules, and passes them
 * to sendSchedulesToCloud. That method's Retrofit callback deletes the cached schedules only after
 * a successful response.
 */
package com.privorio.sdk.internal.worker

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.privorio.sdk.internal.PrivorioSdkManager
import com.privorio.sdk.internal.api.request.SchedulesRequest
import com.privorio.sdk.internal.api.response.BaseResponse
import com.privorio.sdk.internal.cache.data.datasource.SqliteChargerSchedulesDataSource
import com.privorio.sdk.internal.cache.data.entity.ChargerScheduleEntity
import com.privorio.sdk.internal.cache.data.sqliteDb.PrivorioSdkDbHelper

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SendSchedulesWorker(
        val context: Context,
        workerParams: WorkerParameters
) :
    Worker(context, workerParams) {

    /**
     * Built on first access, so the data source and its database helper are created only when
     * doWork runs.
     */
    private val schedulesLocalDataSource: SqliteChargerSchedulesDataSource by lazy {
        SqliteChargerSchedulesDataSource(PrivorioSdkDbHelper(context))
    }

    companion object {
        const val CHARGER_ID = "chargerId"
        const val TAG = "SendSchedulesWorker"
    }

    private fun sendSchedulesToCloud(chargerId: Long, chargerSessions: List<ChargerScheduleEntity>, onSchedulesSent: () -> Unit) {
        PrivorioSdkManager.INSTANCE.api.sendSchedules(id = chargerId, request = SchedulesRequest(chargerSessions))
                .enqueue(object : Callback<BaseResponse> {
                    // On a network failure nothing is deleted, so the cached schedules stay in the
                    // database.
                    override fun onFailure(call: Call<BaseResponse>, t: Throwable) { }

                    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                        // Only a 2xx status counts as sent; any other status also leaves the cache
                        // untouched.
                        if (response.isSuccessful) {
                            onSchedulesSent()
                        }
                    }
                })
    }

    private fun onSchedulesSentToCloud(chargerId: Long) {
        schedulesLocalDataSource.deleteChargerSchedules(chargerId)
    }

    override fun doWork(): Result {
        // A missing key yields 0L, which is then used unchanged as the charger id.
        val chargerId = inputData.getLong(CHARGER_ID, 0L)
        val chargerSchedules = schedulesLocalDataSource.getChargerSchedules(chargerId).filter { it.enabled == 1L }
        sendSchedulesToCloud(chargerId, chargerSchedules) {
            onSchedulesSentToCloud(chargerId)
        }
        // enqueue is asynchronous, so success is returned before the server answers, whatever the
        // outcome.
        return Result.success()
    }
}
