package com.privorio.sdk.internal.common.util

/**
 * Compares dotted version texts number by number, so "5.10.1" is above "5.9"; a missing or
 * non-numeric part counts as 0.
 */
object VersionHelper {

    fun compare(version: String, otherVersion: String): Int {
        val parts = version.split(".").map { it.trim().toIntOrNull() ?: 0 }
        val otherParts = otherVersion.split(".").map { it.trim().toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(parts.size, otherParts.size)) {
            val difference = parts.getOrElse(i) { 0 } - otherParts.getOrElse(i) { 0 }
            if (difference != 0) return difference.coerceIn(-1, 1)
        }
        return 0
    }

    /** true when version is minVersion or later. */
    fun isCorrectVersion(version: String, minVersion: String): Boolean = compare(version, minVersion) >= 0
}
