/*
 * Identifies a module by version prefix in declaration order; get returns null when no id prefixes
 * the version.
 */
package com.privorio.bluetooth.external.model

enum class PrivorioBTPhysicalModule(val id: String) {
    UNKNOWN("UNKNOWN"),
    ZENTRI("AMS"),
    BGX("BGX");

    companion object {
        fun get(version: String): PrivorioBTPhysicalModule? {
            return values().firstOrNull { version.startsWith(it.id) }
        }
    }
}
