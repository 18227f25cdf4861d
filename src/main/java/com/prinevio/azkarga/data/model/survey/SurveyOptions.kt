/*
 * Settings for one survey question; each JSON key matches its property name.
 */
package com.prinevio.azkarga.data.model.survey

import com.google.gson.annotations.SerializedName

class SurveyOptions {
    @SerializedName("endInfo")
    var endInfo: String? = null

    @SerializedName("startInfo")
    var startInfo: String? = null

    /**
     * With no startNumber or endNumber in the JSON, the range stays 0 to 10.
     */
    @SerializedName("startNumber")
    var startNumber: Int = 0

    @SerializedName("endNumber")
    var endNumber: Int = 10

    @SerializedName("limitCharts")
    var limitCharts: Int? = null

}
