/*
 * Models OCPP status as integer codes; null or unknown codes such as 7 resolve to NOT_ACTIVATED.
 */
package com.privorio.sdk.model

enum class PrivorioOcppStatus constructor(val value: Int) {
    NOT_ACTIVATED(0),
    NOT_CONFIGURED(1),
    CONNECTION_ERROR(2),
    CONNECTION_REJECTED(3),
    ACTIVATED(4);

    /**
     * Only CONNECTION_ERROR, CONNECTION_REJECTED and ACTIVATED count as enabled.
     */
    fun isEnabled(): Boolean = this != NOT_ACTIVATED && this != NOT_CONFIGURED

    fun isSupported(): Boolean = this != NOT_ACTIVATED

    companion object {
        fun get(integer: Int?): PrivorioOcppStatus = values().firstOrNull { integer != null && it.value == integer } ?: NOT_ACTIVATED
    }
}
