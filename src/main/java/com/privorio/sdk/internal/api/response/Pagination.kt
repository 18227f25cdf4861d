/*
 * Holds paging fields read from JSON: limit, offset, orderBy and sort strings, and a total count,
 * all declared non-null.
 */
package com.privorio.sdk.internal.api.response

import com.google.gson.annotations.SerializedName

internal data class Pagination(
    @SerializedName("limit") val limit: Int,
    @SerializedName("offset") val offset: Int,
    @SerializedName("orderBy") val orderBy: String,
    @SerializedName("sort") val sort: String,
    @SerializedName("total") val total: Int
)
