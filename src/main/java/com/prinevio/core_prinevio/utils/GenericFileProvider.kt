/*
 * Turns a file into a content URI through FileProvider under the given authority. getUriForFile
 * throws when the file lies outside the paths configured for that authority.
 */
package com.prinevio.core_prinevio.utils

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

class GenericFileProvider : FileProvider() {

    companion object {
        @JvmStatic
        fun createUri(context: Context, authority: String, file: File): Uri =
            getUriForFile(context, authority, file)
    }
}
