/*
 * Wraps cloud filters in a list under the "filters" key and turns the whole object into a string
 * for cloud queries.
 */
package com.privorio.sdk.internal.api.request

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.privorio.sdk.internal.common.extension.toString

/**
 * Filter parameters for cloud API queries.
 */
internal data class CloudFilterParameter(
    @SerializedName("filters")
    val filters: List<CloudFilter>
) {
    companion object {
        private const val FILTERS = "filters"
    }

    /**
     * Builds a new Gson on each call and hands the conversion to the imported toString extension.
     */
    fun toJsonString(): String = Gson().toString(this)
}
