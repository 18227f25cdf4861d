/*
 * Pushes the OCPP connection settings stored locally for a charger to the server. doWork reads the
 * charger from the SQLite data source using the id in the work input. It copies the central system
 * address, password, charge point identity and TLS certificate into an OcppConfigRequest and
 * enqueues the Retrofit call. The worker thread then blocks on a latch until a callback fires, and
 * any outcome other than a successful response makes the work retry.
 */
package com.privorio.sdk.internal.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.privorio.sdk.internal.PrivorioSdkManager
import com.privorio.sdk.internal.api.request.OcppConfigRequest
import com.privorio.sdk.internal.api.response.ChargerConfigResponse
import com.privorio.sdk.internal.cache.data.datasource.SqliteChargerDataSource
import com.privorio.sdk.internal.cache.data.sqliteDb.PrivorioSdkDbHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.concurrent.CountDownLatch

internal class SendOcppConfigWorker(
    val context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    companion object {
        const val TAG = "SendOcppConfigWorker"
        const val CHARGER_ID = "chargerId"
    }

    private val chargerConfigDataSource: SqliteChargerDataSource by lazy {
        SqliteChargerDataSource(
            PrivorioSdkDbHelper(context)
        )
    }

    override fun doWork(): Result {
        val chargerId = inputData.getLong(CHARGER_ID, 0)
        // When no charger is stored for the id, the block is skipped and doWork still returns
        // success without contacting the server.
        chargerConfigDataSource.getCharger(chargerId)?.let {
            // The version field is "ocpp" when OCPP is enabled and "privorio" otherwise, so turning
            // OCPP off sends the same endpoint the "privorio" value.
            val version = if (it.ocppEnabled) "ocpp" else "privorio"
            val ocppConfigRequest =
                OcppConfigRequest(
                    address = it.ocppCentralSystem,
                    type = version,
                    password = it.ocppPassword,
                    chargePointIdentity = it.ocppChargerPoint,
                    sslCertificate = it.ocppTlsCertificate
                )


            val call = PrivorioSdkManager.INSTANCE.api.setOCPPConfig(chargerId, ocppConfigRequest)
            val latch = CountDownLatch(1)
            // Written only by onResponse; the latch makes that write visible to the check after
            // await.
            var delivered = false
            call.enqueue(object : Callback<ChargerConfigResponse> {
                override fun onResponse(call: Call<ChargerConfigResponse>, response: Response<ChargerConfigResponse>) {
                    delivered = response.isSuccessful
                    latch.countDown()
                }

                override fun onFailure(call: Call<ChargerConfigResponse>, t: Throwable) {
                    latch.countDown()
                }
            })
            // Has no timeout, so the worker waits as long as Retrofit takes to call back.
            latch.await()
            if (!delivered) return Result.retry()
        }
        // Success is returned only once the server has accepted the configuration; otherwise the
        // work is retried.
        return Result.success()
    }
}
