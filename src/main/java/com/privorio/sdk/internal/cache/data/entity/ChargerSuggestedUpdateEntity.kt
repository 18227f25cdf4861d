/*
 * Pairs a charger id with a suggested update timestamp that may be null.
 */
package com.privorio.sdk.internal.cache.data.entity

data class ChargerSuggestedUpdateEntity(
    val chargerId: Long,
    val updateTimestamp: Long?
)
