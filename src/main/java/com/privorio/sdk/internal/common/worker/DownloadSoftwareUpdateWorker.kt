/*
 * Downloads a charger software package inside a WorkManager job and stores it in the SDK's private
 * files directory. doWork reads the charger id, model and both versions from the input data and
 * hands them to makeApiCall. makeApiCall enqueues the Retrofit download and suspends until a
 * callback resumes it. On a response, the body is copied on an IO thread into
 * software/<model>/<new version>/software.tar and the new version is recorded. Files of the
 * previous version are then removed when the versions differ, and the saveFailed flag chooses
 * between success and retry.
 */
package com.privorio.sdk.internal.common.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.privorio.sdk.charger.feature.software_update.hotspot.data.SoftwareUpdateVersionPrefManager
import com.privorio.sdk.internal.PrivorioSdkManager
import com.privorio.wallboxutils.extensions.IoUtils
import com.privorio.wallboxutils.logger.PrivorioLog
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class DownloadSoftwareUpdateWorker(
    val context: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams) {

    companion object {
        const val TAG = "DownloadSoftwareUpdateWorker"
        const val CHARGER_ID = "chargerId"
        const val CHARGER_MODEL = "chargerModel"
        const val NEW_SOFTWARE_VERSION = "newSoftwareVersion"
        const val CURRENT_SOFTWARE_VERSION = "currentSoftwareVersion"
    }

    /**
     * Returns the absolute folder path, or an empty string when the folder cannot be made. mkdirs
     * also returns false when the folder already exists, so a folder left by an earlier download
     * is deleted with its contents and created once more.
     */
    private fun createFolder(chargerModelName: String, version: String): String {
        var filePath = ""
        val dirs = File(PrivorioSdkManager.INSTANCE.privateFilesDirectory, "software/$chargerModelName/$version")

        try {
            if (dirs.mkdirs()) {
                filePath = dirs.absolutePath
            } else {
                // Clear whatever blocks the folder and try once more
                dirs.deleteRecursively()
                if (dirs.mkdirs()) {
                    filePath = dirs.absolutePath
                }
            }
        } catch (e: SecurityException) {
            PrivorioLog.warning(e.cause.toString())
        }

        return filePath
    }

    /**
     * Deletes only the entries directly inside the old version folder; File.delete leaves the
     * folder itself and any non-empty subfolder in place.
     */
    internal fun removeOldFiles(chargerModelName: String, currentSoftwareVersion: String) {
        val dirs = File(
            PrivorioSdkManager.INSTANCE.privateFilesDirectory,
            "/software/$chargerModelName/$currentSoftwareVersion"
        )

        // list() returns null for a path that is not a directory, so the check comes first.
        if (dirs.isDirectory) {
            dirs.list().forEach { File(dirs, it).delete() }
        }
    }

    /**
     * Set when the copy or the version save throws; onResponse reads it after saving to pick the
     * result.
     */
    private var saveFailed = false

    /**
     * Lazy, so the preferences manager is built only when a copy first completes.
     */
    private val versionPrefsManager by lazy {
        SoftwareUpdateVersionPrefManager(
            PrivorioSdkManager.INSTANCE.context,
            PrivorioSdkManager.INSTANCE.sharedPrefsManager,
        )
    }

    internal fun saveUpdateFiles(
        chargerModelName: String,
        newSoftwareVersion: String,
        inputStream: InputStream,
    ) {
        val filePath = createFolder(chargerModelName, newSoftwareVersion)
        val file = File(filePath, "software.tar")

        // With an empty path nothing is written and saveFailed is left unchanged.
        if (filePath.isNotEmpty()) {
            try {
                IoUtils.copyInputStreamToFile(inputStream, file)

                // Update the version after a successful download
                versionPrefsManager.saveSoftwareUpdateVersion(chargerModelName, newSoftwareVersion)
            } catch (error: Exception) {
                saveFailed = true
                PrivorioLog.warning(error.cause.toString())
            } finally {
                // Closes the body stream whether the copy succeeded or threw.
                inputStream.close()
            }
        }
    }

    /**
     * A missing string becomes an empty string and a missing id becomes 0.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        val chargerModelName = inputData.getString(CHARGER_MODEL) ?: ""

        val chargerId = inputData.getLong(CHARGER_ID, 0)
        val newSoftwareVersion = inputData.getString(NEW_SOFTWARE_VERSION) ?: ""
        val currentSoftwareVersion = inputData.getString(CURRENT_SOFTWARE_VERSION) ?: ""

        makeApiCall(chargerId, chargerModelName, newSoftwareVersion, currentSoftwareVersion)
    }

    /**
     * Bridges Retrofit's callback API to the coroutine; exactly one of the two callbacks resumes
     * cont.
     */
    suspend fun makeApiCall(
        chargerId: Long,
        chargerModelName: String,
        newSoftwareVersion: String,
        currentSoftwareVersion: String,
    ): Result =
        suspendCancellableCoroutine { cont ->
            PrivorioSdkManager.INSTANCE.api.downloadChargerSoftware(chargerId)
                .enqueue(object : Callback<ResponseBody> {
                    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                        // Network errors and request exceptions end in a retry.
                        cont.resume(Result.retry()) { Result.retry() }
                    }

                    override fun onResponse(
                        call: Call<ResponseBody?>,
                        response: Response<ResponseBody?>,
                    ) {
                        // Moves the file work off Retrofit's callback thread, and cont resumes
                        // only after saving and cleanup finish.
                        Dispatchers.IO.asExecutor().execute {
                        response.body()?.let { body ->
                            saveUpdateFiles(
                                chargerModelName,
                                newSoftwareVersion,
                                body.byteStream(),
                            )

                            // For example, current "1.2" and new "1.3" clears
                            // software/<model>/1.2, while equal versions skip this so the folder
                            // just written is kept.
                            if (newSoftwareVersion != currentSoftwareVersion) {
                                removeOldFiles(chargerModelName, currentSoftwareVersion)
                            }
                        }

                        // Reached for any HTTP response; error codes, empty bodies and failed
                        // copies lead to a retry.
                        val saved = response.isSuccessful && response.body() != null && !saveFailed
                        // Retrofit gives no body for a non-2xx response, so a 404 skips saving and
                        // ends in a retry.
                        cont.resume(if (saved) Result.success() else Result.retry()) { Result.failure() }
                        }
                    }
                })
        }
}
