/*
 * Maps integer codes to power-sharing states and classifies each state as master, slave or
 * activated.
 */
package com.privorio.sdk.model

/**
 * Representation of the different possible Power Sharing Status.
 */
enum class PrivorioPowerSharingStatus constructor(val value: Int) {

    STANDALONE(0),
    SLAVE_PAIRED(1),
    SLAVE_UNPAIRED(2),
    MASTER_READY(3),
    MASTER_UNCOMPLETE(4);

    companion object {
        /**
         * Null or unmatched codes fall back to STANDALONE, so get(3) gives MASTER_READY while
         * get(7) or get(null) gives STANDALONE.
         */
        operator fun get(integer: Int?): PrivorioPowerSharingStatus {
            return values().firstOrNull { integer != null && it.value == integer }
                ?: STANDALONE
        }
    }

    fun isMaster(): Boolean = this == MASTER_READY || this == MASTER_UNCOMPLETE
    fun isSlave(): Boolean = this == SLAVE_PAIRED || this == SLAVE_UNPAIRED
    fun isActivated(): Boolean = this != STANDALONE
}
