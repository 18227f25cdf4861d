/*
 * Ties a user id and three-letter country code to a regulation, with optional ukG99 and deVde4105
 * details.
 */
package com.privorio.sdk.model

data class PrivorioGridCode(
    val userId: Int,
    val countryIso3: String,
    val regulation: PrivorioGridCodeRegulation,
    val ukG99: PrivorioGridCodeUkG99?,
    val deVde4105: PrivorioGridCodeDeVde4105?,
)
