package com.privorio.sdk.internal.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.privorio.sdk.internal.PrivorioSdkManager
import com.privorio.sdk.internal.common.mapper.BatteryConfigMapper
import com.privorio.sdk.model.PrivorioBatteryConfig

/**
 * Class responsible to send a request to update the battery configuration.
 *
 */
internal class SendBatteryConfigWorker(
    val context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    companion object {
        const val TAG = "SendBatteryConfigWorker"

        const val CHARGER_ID = "chargerId"
        const val MIN_BATTERY_PERCENTAGE = "minBatteryPercentage"
        const val MAX_BATTERY_PERCENTAGE = "maxBatteryPercentage"

        /**
         * Used when no maximum is supplied, so a request without a max still sends 97.
         */
        private const val MAX_BATTERY_PERCENTAGE_DEFAULT = 97
    }

    override fun doWork(): Result {
        val chargerId = inputData.getLong(CHARGER_ID, 0)
        val maxBatteryPercentage = inputData.getInt(
            MAX_BATTERY_PERCENTAGE, MAX_BATTERY_PERCENTAGE_DEFAULT
        )
        // A missing minimum becomes 0; the charger id likewise falls back to 0.
        val minBatteryPercentage = inputData.getInt(MIN_BATTERY_PERCENTAGE, 0)
        // Maximum goes first, matching the constructor argument order of PrivorioBatteryConfig.
        val body =
            BatteryConfigMapper.INSTANCE.toBatteryConfigRequest(
                PrivorioBatteryConfig(
                    maxBatteryPercentage,
                    minBatteryPercentage
                )
            )
        // The request runs synchronously on the worker thread; a failed call or error response is
        // retried later.
        return try {
            val response = PrivorioSdkManager.INSTANCE.api.setBatteryConfig(chargerId, body).execute()
            if (response.isSuccessful) Result.success() else Result.retry()
        } catch (e: Exception) {
            Result.retry()
        }
    }
}
