/*
 * Turns session API responses into SDK models. A single session has its second-based timestamps
 * converted to milliseconds and gets a MID certification level. A grouped session has its interval
 * cut to the length that matches the requested SessionMode. Missing energy units and currencies
 * become empty strings in both cases.
 */
package com.privorio.sdk.internal.common.mapper

import com.privorio.sdk.internal.api.request.SessionMode
import com.privorio.sdk.internal.api.response.SessionDataResponse
import com.privorio.sdk.internal.api.response.SessionsGroupedDataResponse
import com.privorio.sdk.internal.api.response.entity.SessionEntity
import com.privorio.sdk.internal.api.response.entity.SessionGroupedEntity
import com.privorio.sdk.model.PrivorioSession
import com.privorio.sdk.model.PrivorioSessionGrouped
import java.util.concurrent.TimeUnit

object SessionMapper {

    /**
     * Keeps the first 4, 7 or 10 characters of interval for ANNUAL, MONTHLY and DAILY, and the
     * whole string for any other mode; a null interval throws, and so does one shorter than the
     * cut length. The seventh argument is always 0f.
     */
    fun SessionGroupedEntity.toPrivorioSessionGrouped(monthly:SessionMode): PrivorioSessionGrouped =
        PrivorioSessionGrouped(
                when(monthly){
                    SessionMode.ANNUAL-> interval!!.substring(0, 4)
                    SessionMode.MONTHLY-> interval!!.substring(0, 7)
                    SessionMode.DAILY-> interval!!.substring(0, 10)
                    else -> interval!!
                },
                sessions,
                time,
                energy,
                midEnergy,
                energyUnit.orEmpty(),
                0f,
                cost,
                currency?.code.orEmpty(),
                greenEnergy
        )

    /**
     * Builds an empty group labelled with this string, with every count, energy and cost value set
     * to zero and the text fields left empty.
     */
    fun String.toPrivorioSessionGrouped(): PrivorioSessionGrouped =
        PrivorioSessionGrouped(this, 0, 0L, 0f, 0f, "", 0f, 0f, "", 0f)

    /**
     * MID energy with zero regular energy is full certification (midEnergy 5, energy 0); MID
     * energy with positive energy is partial (5 and 2); no positive MID energy, or negative
     * energy, gives NO_CERTIFIED.
     */
    private fun getMidCertificationFrom(entity: SessionEntity): PrivorioSession.PrivorioMidCertification  =
        when {
            entity.midEnergy > 0 && entity.energy == 0f -> PrivorioSession.PrivorioMidCertification.FULL_CERTIFIED
            entity.midEnergy > 0 && entity.energy > 0f -> PrivorioSession.PrivorioMidCertification.PARTIALLY_CERTIFIED
            else -> PrivorioSession.PrivorioMidCertification.NO_CERTIFIED
        }

    /**
     * Start and end are converted by TimeUnit, so 90 seconds becomes 90000 ms; dateInMillis
     * repeats the start time, and durationInSeconds is passed through in seconds.
     */
    fun SessionEntity.toPrivorioSession(): PrivorioSession =
            PrivorioSession(
                    startInMillis = TimeUnit.SECONDS.toMillis(startInSeconds),
                    endInMillis = TimeUnit.SECONDS.toMillis(endInSeconds),
                    midEnergy = midEnergy,
                    midCertification = getMidCertificationFrom(this),
                    dateInMillis = TimeUnit.SECONDS.toMillis(startInSeconds),
                    durationInSeconds = durationInSeconds,
                    energy = energy,
                    energyUnit = energyUnit.orEmpty(),
                    chargedRangeInKm = chargedRangeInKm,
                    totalCost = totalCost,
                    currencyIsoCode = currency?.code.orEmpty(),
                    greenEnergy = greenEnergy
            )
        /**
         * Maps each response's attributes and keeps the input order.
         */
        fun List<SessionDataResponse>.toPrivorioSessions(): List<PrivorioSession> = map { it.attributes.toPrivorioSession() }

    /**
     * The same SessionMode truncates the interval of every group.
     */
    fun List<SessionsGroupedDataResponse>.toPrivorioSessionsGrouped(monthly: SessionMode): List<PrivorioSessionGrouped> = map { it.attributes.toPrivorioSessionGrouped(monthly) }

}
