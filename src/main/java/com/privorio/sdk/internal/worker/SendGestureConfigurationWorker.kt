package com.privorio.sdk.internal.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.privorio.sdk.internal.PrivorioSdkManager
import com.privorio.sdk.internal.api.request.GestureConfigRequest
import com.privorio.sdk.internal.api.response.ChargerConfigResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class SendGestureConfigurationWorker(
    val context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    companion object {
        const val TAG = "SendGestureConfigurationWorker"
        const val CHARGER_ID = "chargerId"
        const val GESTURE_STATUS = "gesture_status"
    }

    /**
     * A missing charger id or gesture status reads as 0, and neither is checked before sending.
     */
    override fun doWork(): Result {
        val chargerId = inputData.getLong(CHARGER_ID, 0L)
        val gesture = inputData.getInt(GESTURE_STATUS, 0)
        val request = GestureConfigRequest((gesture))
        val call = PrivorioSdkManager.INSTANCE.api.setGestureConfiguration(chargerId, request)
        call.enqueue(object : Callback<ChargerConfigResponse> {
            override fun onResponse(
                call: Call<ChargerConfigResponse>,
                response: Response<ChargerConfigResponse>
            ) {
            }

            override fun onFailure(call: Call<ChargerConfigResponse>, t: Throwable) {
            }
        })
        // Success is returned once the call is queued, so a failed request is not retried by
        // WorkManager.
        return Result.success()
    }
}
