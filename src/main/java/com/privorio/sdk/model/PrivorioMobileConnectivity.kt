/*
 * Holds mobile dongle settings: APN, dial number, credentials, PIN and on/off state, together with
 * the dongle's presence status.
 */
package com.privorio.sdk.model

data class PrivorioMobileConnectivity(
    val apn: String?,
    val number: String? = DEFAULT_DIAL_NUMBER,
    val state: Boolean,
    val username: String?,
    val dongleStatus: PrivorioDongleStatus,
    val pin: String? = "",
    val password: String? = null
) {
    enum class PrivorioDongleStatus(val value: Int) {
        NOT_PRESENT(0),
        PRESENT_NOT_CONFIGURED(1),
        PRESENT_AND_CONFIGURED(2),
        PRESENT_AND_LOCKED(3);

        companion object {
            /**
             * Null or codes outside 0–3 resolve to NOT_PRESENT, so get(9) returns NOT_PRESENT.
             */
            fun get(integer: Int?): PrivorioDongleStatus? = values().find {
                run {
                    integer?.let { i -> it.value == i }
                } ?: false
            } ?: NOT_PRESENT
        }
    }

    companion object {
        /**
         * Default dial string used for number when the constructor omits it.
         */
        const val DEFAULT_DIAL_NUMBER = "*99#"
    }
}
