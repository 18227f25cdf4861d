/*
 * Pushes the MID settings stored locally for a charger to the server. doWork loads the charger
 * from the SQLite data source using the id in the work input and builds a MidConfigRequest from
 * its stored fields. It then enqueues the Retrofit call and blocks the worker thread on a latch
 * until a callback reports the outcome. An unsuccessful response or a transport failure leaves the
 * sent flag false, and the work is retried.
 */
package com.privorio.sdk.internal.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.privorio.sdk.internal.PrivorioSdkManager
import com.privorio.sdk.internal.api.request.MidConfigRequest
import com.privorio.sdk.internal.api.response.ChargerConfigResponse
import com.privorio.sdk.internal.cache.data.datasource.SqliteChargerDataSource
import com.privorio.sdk.internal.cache.data.sqliteDb.PrivorioSdkDbHelper
import com.privorio.sdk.model.PrivorioMidConfig
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.concurrent.CountDownLatch

internal class SendMidConfigWorker(
    val context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    companion object {
        const val TAG = "SendMIDConfigWorker"
        const val CHARGER_ID = "chargerId"
    }

    /**
     * Created on first access, so the database helper is only opened when doWork looks up a
     * charger.
     */
    private val chargerConfigDataSource: SqliteChargerDataSource by lazy {
        SqliteChargerDataSource(
            PrivorioSdkDbHelper(context)
        )
    }

    override fun doWork(): Result {
        val chargerId = inputData.getLong(CHARGER_ID, 0)
        chargerConfigDataSource.getCharger(chargerId)?.let {
            // The enabled flag is sent as 1 or 0, and the stored unit is converted to its value
            // through PrivorioMidSafetyMarginUnit.get before sending.
            val midConfigRequest =
                MidConfigRequest(if (it.midEnabled) 1 else 0,
                    it.midSafetyMargin,
                    PrivorioMidConfig.PrivorioMidSafetyMarginUnit.get(it.midSafetyMarginUnit).value,
                    it.midSerialNumber)
            val call = PrivorioSdkManager.INSTANCE.api.setMidConfig(chargerId, midConfigRequest)
            // Stays false unless onResponse sees a successful status; the latch's countDown and
            // await order the callback's write before the read below.
            var sent = false
            val latch = CountDownLatch(1)
            call.enqueue(object : Callback<ChargerConfigResponse> {
                override fun onResponse(call: Call<ChargerConfigResponse>, response: Response<ChargerConfigResponse>) {
                    sent = response.isSuccessful
                    latch.countDown()
                }

                override fun onFailure(call: Call<ChargerConfigResponse>, t: Throwable) {
                    latch.countDown()
                }
            })
            // Waits without a timeout until either callback counts the latch down.
            latch.await()
            if (!sent) return Result.retry()
        }
        // Success is reported when no charger is found or when the server accepted the
        // configuration; otherwise this work is retried.
        return Result.success()
    }
}
