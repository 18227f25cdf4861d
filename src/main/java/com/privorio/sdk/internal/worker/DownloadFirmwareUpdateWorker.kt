/*
 * Downloads a charger's firmware and kernel payload in the background and stores both under the
 * SDK's private files directory. doWork reads the charger id and two versions from the input data
 * and passes them to makeApiCall. makeApiCall turns the enqueued Retrofit callback into a
 * suspension. The response is handled on the IO dispatcher's executor: saveUpdateFiles creates the
 * version folder, writes both files and records the version, then removeOldFiles empties the
 * folder of the previous version. Network failures, empty bodies and write errors resolve to a
 * retry.
 */
package com.privorio.sdk.internal.worker

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.privorio.sdk.charger.feature.firmware_update.data.FirmwareUpdateVersionPrefManager
import com.privorio.sdk.internal.PrivorioSdkManager
import com.privorio.sdk.internal.api.response.ChargerDownloadFirmwareResponse
import com.privorio.wallboxutils.logger.PrivorioLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter

internal class DownloadFirmwareUpdateWorker(
    val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    /**
     * Keys for the input Data read in doWork; whoever schedules this worker must store values
     * under these exact names.
     */
    companion object {
        const val TAG = "DownloadFirmwareUpdateWorker"

        const val CHARGER_ID = "chargerId"
        const val NEW_FIRMWARE_VERSION = "newFirmwareVersion"
        const val CURRENT_FIRMWARE_VERSION = "currentFirmwareVersion"
    }

    /**
     * Built lazily from the SDK singleton, so that singleton must be initialised before the first
     * successful save.
     */
    private val versionPrefsManager by lazy {
        FirmwareUpdateVersionPrefManager(
            PrivorioSdkManager.INSTANCE.context,
            PrivorioSdkManager.INSTANCE.sharedPrefsManager
        )
    }

    /**
     * Returns the absolute path of "<chargerId>/firmware/<version>", or an empty string when it
     * cannot be created; callers test for emptiness, not null.
     */
    private fun createFolder(chargerId: Long, version: String): String {
        val directory = "$chargerId/firmware/$version"
        val directoryPath = File(PrivorioSdkManager.INSTANCE.privateFilesDirectory, directory)

        return try {
            when {
                // mkdirs returns false when the folder already exists, so an existing folder takes
                // the else branch and is wiped and recreated; a second download of version 1.2 for
                // charger 7 starts from an empty 7/firmware/1.2.
                directoryPath.mkdirs() -> directoryPath.absolutePath
                else -> {
                    // Remove whatever is in the way and try once more
                    directoryPath.deleteRecursively()
                    if (directoryPath.mkdirs()) {
                        directoryPath.absolutePath
                    } else {
                        ""
                    }
                }
            }
        } catch (securityException: SecurityException) {
            PrivorioLog.warning("${securityException.cause}")
            ""
        }
    }

    /**
     * Deletes each entry directly inside the version folder and keeps the folder itself; a path
     * that is not a directory is ignored.
     */
    @VisibleForTesting
    internal fun removeOldFiles(chargerId: Long, version: String) {
        val directory = "$chargerId/firmware/$version"
        val directoryPath = File(PrivorioSdkManager.INSTANCE.privateFilesDirectory, directory)

        if (!directoryPath.isDirectory) {
            return
        }
        for (child in directoryPath.list()!!) {
            File(directoryPath, child).delete()
        }
    }

    @VisibleForTesting
    internal fun saveUpdateFiles(
        chargerId: Long,
        version: String,
        fileToWriteFirmware: String,
        fileToWriteKernel: String
    ) {
        val filePath = createFolder(chargerId, version)
        val firmware = File(filePath, "firmware.txt")
        val kernel = File(filePath, "kernel.txt")

        // Both File objects are built before this check, but nothing is opened or written unless
        // createFolder returned a path.
        if (filePath.isNotEmpty()) {
            val fOutFirmware = OutputStreamWriter(FileOutputStream(firmware))
            val fOutKernel = OutputStreamWriter(FileOutputStream(kernel))
            try {
                fOutFirmware.writeInput(fileToWriteFirmware)
                fOutKernel.writeInput(fileToWriteKernel)

                // The version is recorded only after both files are written and flushed, so the
                // preference is not updated for a pair that failed to write.
                versionPrefsManager.saveFirmwareUpdateVersion(chargerId, version)
            } catch (e: Exception) {
                PrivorioLog.warning("${e.cause}")
                // Rethrown so that makeApiCall turns it into a retry; the finally block closes
                // both writers in either case.
                throw e
            } finally {
                fOutFirmware.close()
                fOutKernel.close()
            }
        }
    }

    private fun OutputStreamWriter.writeInput(fileToWrite: String) {
        write(fileToWrite)
        flush()
    }

    /**
     * Missing input falls back to charger id 0 and empty version strings, which are passed on
     * without further checks.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        val chargerId = inputData.getLong(CHARGER_ID, 0)
        val newFirmwareVersion = inputData.getString(NEW_FIRMWARE_VERSION) ?: ""
        val currentFirmwareVersion = inputData.getString(CURRENT_FIRMWARE_VERSION) ?: ""

        makeApiCall(chargerId, newFirmwareVersion, currentFirmwareVersion)
    }

    @VisibleForTesting
    suspend fun makeApiCall(
        chargerId: Long,
        newFirmwareVersion: String,
        currentFirmwareVersion: String
    ): Result = suspendCancellableCoroutine { continuation ->
        PrivorioSdkManager.INSTANCE.api.chargerDownloadFirmware(chargerId, newFirmwareVersion).enqueue(
            object : Callback<ChargerDownloadFirmwareResponse> {
                override fun onResponse(
                    call: Call<ChargerDownloadFirmwareResponse>,
                    response: Response<ChargerDownloadFirmwareResponse>
                ) {
                    // File writing is moved off the callback thread onto the IO dispatcher's
                    // executor before the continuation is resumed.
                    Dispatchers.IO.asExecutor().execute {
                    response.body()?.let {
                        // Files are saved only when the server's version equals the requested one;
                        // a mismatch writes nothing but still ends in success, because the body is
                        // non-null.
                        val version = it.firmware.version.takeIf { version ->
                            version == newFirmwareVersion
                        }

                        version?.let { targetVersion ->
                            try {
                                saveUpdateFiles(
                                    chargerId,
                                    targetVersion,
                                    it.firmware.file, it.kernel.file
                                )
                            } catch (e: Exception) {
                                // return@execute skips the final resume below, so the continuation
                                // is resumed only once on this path.
                                continuation.resume(Result.retry()) { Result.retry() }
                                return@execute
                            }

                            // When the new and current versions are equal they share one folder,
                            // which was just rewritten, so it must not be emptied.
                            if (targetVersion != currentFirmwareVersion) {
                                removeOldFiles(chargerId, currentFirmwareVersion)
                            }
                        }
                    }
                    // An error response or empty body is retried like a transport failure.
                    continuation.resume(if (response.body() != null) Result.success() else Result.retry()) { Result.failure() }
                    }
                }

                // Transport failures such as no network are retried later by WorkManager.
                override fun onFailure(call: Call<ChargerDownloadFirmwareResponse>, t: Throwable) {
                    continuation.resume(Result.retry()) { Result.retry() }
                }
            }
        )
    }
}
