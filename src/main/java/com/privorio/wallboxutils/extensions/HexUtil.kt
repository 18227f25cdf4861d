/*
 * Renders a byte array as lowercase two-digit hex, optionally space-separated.
 */
package com.privorio.wallboxutils.extensions

import android.annotation.SuppressLint

object HexUtil {

    @SuppressLint("DefaultLocale")
    fun formatHexString(bytes: ByteArray?, addSpaces: Boolean = false): String {
        if (bytes == null || bytes.isEmpty()) return ""

        val hexString = StringBuilder()
        for (aByte in bytes) {
            // Masking with 0xff drops sign extension, so byte -1 gives "ff" rather than
            // "ffffffff".
            var hexNumber = Integer.toHexString(0xff and aByte.toInt())

            if (hexNumber.length == 1) {
                hexNumber = "0$hexNumber"
            }

            hexString.append(hexNumber)

            if (addSpaces) {
                hexString.append(" ")
            }
        }
        // Trimming removes the trailing space left by addSpaces.
        return hexString.toString().trim { it <= ' ' }
    }
}
