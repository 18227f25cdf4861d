/*
 * Lists the identification categories, serializable so values can travel inside serialized
 * objects.
 */
package com.prinevio.azkarga.domain.model

import java.io.Serializable

enum class IdentificationType : Serializable {
    UNKNOWN, PERSON, FOREINGN, COMPANY, PASSPORT;
}
