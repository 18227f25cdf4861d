/*
 * Answers one question by questionId; the reply is sent as a String whatever the integer type.
 */
package com.prinevio.azkarga.data.model.survey

import com.google.gson.annotations.SerializedName

class SurveyAnswer (
    @SerializedName("questionId")
    var questionId: String?,

    @SerializedName("type")
    var type: Int?,

    @SerializedName("value")
    var value: String?
)
