/*
 * Three account states; being an enum, they also go through Java serialization.
 */
package com.prinevio.azkarga.domain.model

import java.io.Serializable

enum class AccountStatus : Serializable {
    NONE,
    SPOT_RESERVED,
    CHARGING,
}
