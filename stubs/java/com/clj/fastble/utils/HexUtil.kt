// Stand-in for FastBle (com.clj.fastble): hex text to bytes.
package com.clj.fastble.utils

object HexUtil {
    @JvmStatic
    fun hexStringToBytes(hex: String?): ByteArray? {
        if (hex.isNullOrEmpty()) return null
        val clean = hex.trim().replace(" ", "")
        return ByteArray(clean.length / 2) { i -> clean.substring(2 * i, 2 * i + 2).toInt(16).toByte() }
    }
}
