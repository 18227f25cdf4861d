/*
 * Reads whole text files as UTF-8 from app assets, a caller's stream, a file path or a raw
 * resource, and copies the content behind a Uri into a temp file. Each text reader decodes in
 * fixed-size char chunks and, on IOException, logs a warning and returns an empty string, so an
 * empty result cannot tell a failed read from an empty file. getFileNameFrom resolves a display
 * name for a Uri, and buildTemporalFileFromUri streams the Uri's content through
 * copyInputStreamToFile.
 */
package com.privorio.wallboxutils.extensions

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import com.privorio.wallboxutils.logger.PrivorioLog
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

object IoUtils {

    fun readChargerFile(context: Context, fileName: String): String {
        val stringBuilder = StringBuilder()
        var inputStream: InputStream? = null

        try {
            // fileName is a path relative to the assets folder; a missing asset throws
            // FileNotFoundException, which is an IOException, so it ends as an empty result.
            inputStream = context.assets.open(fileName)
            val reader = InputStreamReader(inputStream, Charsets.UTF_8)
            val buffer = CharArray(256)
            // The text is decoded through a reader, so a multi-byte UTF-8 character split
            // across chunks stays whole.
            var len = reader.read(buffer)
            while (len != -1) {
                stringBuilder.append(String(buffer, 0, len))
                len = reader.read(buffer)
            }
            return stringBuilder.toString()
        } catch (e: IOException) {
            PrivorioLog.warning(e.cause.toString())
        } finally {
            try {
                // Closing in finally runs on success too, after the return value has been
                // computed.
                inputStream?.close()
            } catch (e: IOException) {
                PrivorioLog.warning(e.cause.toString())
            }
        }
        return ""
    }

    /**
     * This overload closes the passed stream whatever happens, so the caller must not use it
     * afterwards.
     */
    fun readChargerFile(inputStream: InputStream): String {
        val stringBuilder = StringBuilder()

        try {
            val reader = InputStreamReader(inputStream, Charsets.UTF_8)
            val buffer = CharArray(256)
            var len = reader.read(buffer)
            while (len != -1) {
                stringBuilder.append(String(buffer, 0, len))
                len = reader.read(buffer)
            }
            return stringBuilder.toString()
        } catch (e: IOException) {
            PrivorioLog.warning(e.cause.toString())
            return ""
        } finally {
            try {
                inputStream.close()
            } catch (e: IOException) {
                PrivorioLog.warning(e.cause.toString())
            }
        }
    }

    fun getFileNameFrom(uri: Uri, context: Context): String {
        var fileName = ""
        if (uri.scheme == "content") {
            // Only content URIs are queried; query may return null, and use closes the cursor.
            context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    // getColumnIndex returns -1 when the provider has no display-name column,
                    // leaving the name blank for the fallback.
                    if (columnIndex >= 0) {
                        fileName = cursor.getString(columnIndex)
                    }
                }
            }
        }
        if (fileName.isBlank()) {
            val uriPath = uri.path.orEmpty()
            // The fallback drops everything up to and including the last '/'. For example,
            // "/docs/a.pdf" becomes "a.pdf".
            fileName = uriPath.substring(uriPath.lastIndexOf('/') + 1)
        }

        return fileName
    }

    fun buildTemporalFileFromUri(name: String = "tempFile", suffix: String? = null, anUri: Uri, context: Context): File {
        // The prefix is the name plus the current millis, e.g. "tempFile_1234"; createTempFile
        // adds random characters, uses ".tmp" when suffix is null and places the file in the
        // default temp directory, where the caller must delete it.
        val prefixFormat = String.format("%s_%d", name, System.currentTimeMillis())

        return File.createTempFile(prefixFormat, suffix).apply {
            context.contentResolver.openInputStream(anUri).use {
                // If openInputStream returns null, this leaves an empty temp file. The input
                // stream is closed after copying.
                copyInputStreamToFile(it, this)
            }
        }
    }

    @Throws(IOException::class)
    fun copyInputStreamToFile(inputStream: InputStream?, file: File) {
        // A null stream writes nothing, leaving the file as it was.
        inputStream?.let {
            FileOutputStream(file).use { outputStream ->
                var read: Int
                val bytes = ByteArray(1024)
                while (inputStream.read(bytes).also { read = it } != -1) {
                    // Only the count actually read is written, so the last partial chunk adds no
                    // stale bytes.
                    outputStream.write(bytes, 0, read)
                }
            }
        }
    }

    fun readChargerFileFromPath(path: String): String {
        val stringBuilder = StringBuilder()
        var inputStream: InputStream? = null

        try {
            // A missing or unreadable path throws FileNotFoundException, which is caught as
            // IOException and yields an empty string.
            inputStream = FileInputStream(path)
            val reader = InputStreamReader(inputStream, Charsets.UTF_8)
            val buffer = CharArray(256)
            var len = reader.read(buffer)
            while (len != -1) {
                stringBuilder.append(String(buffer, 0, len))
                len = reader.read(buffer)
            }
            return stringBuilder.toString()
        } catch (e: IOException) {
            PrivorioLog.warning(e.cause.toString())
        } finally {
            try {
                inputStream?.close()
            } catch (e: IOException) {
                PrivorioLog.warning(e.cause.toString())
            }
        }

        return ""
    }

    fun readRawFile(context : Context, rawFileRes : Int): String {

        // This opens before the try, so an invalid resource id throws Resources.NotFoundException
        // to the caller instead of returning an empty string.
        val inputStream = context.resources.openRawResource(rawFileRes)
        val stringBuilder = StringBuilder()
        val buffer = CharArray(1024)
        var reader: BufferedReader? = null

        try {
            reader = BufferedReader(InputStreamReader(inputStream, "UTF-8"))
            var len = reader.read(buffer)
            while (len != -1) {
                stringBuilder.append(String(buffer, 0, len))
                len = reader.read(buffer)
            }
            return stringBuilder.toString()
        } catch (e: IOException) {
            PrivorioLog.warning(e.cause.toString())
        } finally {
            // Closing the BufferedReader closes the raw stream beneath it as well.
            reader?.close()
            inputStream.close()
        }

        return ""
    }
}
