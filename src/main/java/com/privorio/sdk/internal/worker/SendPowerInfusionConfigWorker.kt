package com.privorio.sdk.internal.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.privorio.sdk.internal.PrivorioSdkManager
import com.privorio.sdk.internal.api.response.BaseResponse
import com.privorio.sdk.internal.common.mapper.PowerInfusionMapper
import com.privorio.sdk.model.PrivorioPowerInfusion
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class SendPowerInfusionConfigWorker(
    val context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    companion object {
        const val TAG = "SendPowerInfusionConfigWorker"
        const val CHARGER_ID = "chargerId"
        const val POWER_INFUSION_INSTALLATION_MAX = "powerInfusionInstallationMax"
        const val POWER_INFUSION_ENABLED = "powerInfusionEnabled"
        const val POWER_INFUSION_SAFETY_DISCHARGE_ENABLED = "powerInfusionSafetyDischargeEnabled"
    }

    override fun doWork(): Result {
        val chargerId = inputData.getLong(CHARGER_ID, 0)
        // Missing values read as 0 for the installation maximum and false for both flags, so
        // incomplete input turns power infusion off with a zero maximum.
        val installationMax = inputData.getInt(POWER_INFUSION_INSTALLATION_MAX, 0)
        val enabled = inputData.getBoolean(POWER_INFUSION_ENABLED, false)
        val safetyDischargeEnabled = inputData.getBoolean(POWER_INFUSION_SAFETY_DISCHARGE_ENABLED, false)
        // The values are wrapped in the public PrivorioPowerInfusion model first so that the
        // request shape comes from the shared mapper.
        val request = with(PowerInfusionMapper) { PrivorioPowerInfusion(enabled, installationMax, safetyDischargeEnabled).toPowerInfusionRequest() }

        val call = PrivorioSdkManager.INSTANCE.api.setPowerInfusion(chargerId, request)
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
