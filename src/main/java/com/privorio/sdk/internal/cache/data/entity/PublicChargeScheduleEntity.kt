/*
 * Describes a public charging session for one charger; every field except chargerId defaults to
 * null.
 */
package com.privorio.sdk.internal.cache.data.entity

internal data class PublicChargeScheduleEntity(
    val userId: Long? = null,
    val chargerId: Long,
    val paymentId: Long? = null,
    val startTime: Long? = null,
    val endTime: Long? = null,
    val serviceTime: Int? = null,
    val cost: PublicChargePriceEntity? = null
)
