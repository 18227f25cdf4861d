/*
 * Maps mode codes to modes; get falls back to STREAM_MODE for any unmatched code, such as "02".
 */
package com.privorio.bluetooth.external.model

enum class PrivorioBTMode(val value: String) {
    STREAM_MODE("01"),
    COMMAND_MODE("03");

    companion object {
        fun get(value: String): PrivorioBTMode {
            return values().firstOrNull { it.value == value } ?: STREAM_MODE
        }
    }
}
