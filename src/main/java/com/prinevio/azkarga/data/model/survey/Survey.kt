/*
 * Describes one survey question for Gson: its id, text, required flag, integer type and a
 * SurveyOptions block, all non-null in Kotlin.
 */
package com.prinevio.azkarga.data.model.survey

import com.google.gson.annotations.SerializedName

class Survey (
    @SerializedName("questionId")
    var questionId: String,

    @SerializedName("isRequired")
    var isRequired: Boolean,

    @SerializedName("question")
    var question: String,

    @SerializedName("type")
    var type: Int,

    @SerializedName("options")
    var options: SurveyOptions

)
