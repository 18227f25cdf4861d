/*
 * Gson body for a submitted report, combining contact email, app and platform details, the chosen
 * topic, the description and images built by toReportImageRequest. charger defaults to null, and
 * every other field must be supplied.
 */
package com.privorio.sdk.internal.api.request

import com.google.gson.annotations.SerializedName

internal data class ReportRequest (
    @SerializedName("email") val email: String,
    @SerializedName("charger") val charger: Long? = null,
    @SerializedName("appVersion") val appVersion: String,
    @SerializedName("platform") val platform: String,
    @SerializedName("platformVersion") val platformVersion: String,
    @SerializedName("topicId") val topicId: Long,
    @SerializedName("description") val description: String,
    @SerializedName("images") val images: List<ReportImageRequest>,
    @SerializedName("country") val country: Int,
    @SerializedName("language") val language: String
)
