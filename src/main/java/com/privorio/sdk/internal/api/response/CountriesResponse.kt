/*
 * Gson reads the JSON "countries" array into a list of CountryEntity items.
 */
package com.privorio.sdk.internal.api.response

import com.google.gson.annotations.SerializedName
import com.privorio.sdk.internal.api.response.entity.CountryEntity

internal data class CountriesResponse(
    @SerializedName("countries")
    val countries: List<CountryEntity>
)
