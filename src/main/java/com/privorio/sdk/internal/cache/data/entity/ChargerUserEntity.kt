/*
 * Pairs a charger id with its users, kept as a single string.
 */
package com.privorio.sdk.internal.cache.data.entity

data class ChargerUserEntity(
    val chargerId: Long,
    val users: String
)
