/*
 * Carries a required integer idCupr, a nullable sessionId and a nullable rechargeId that is an Int
 * here but a String in SurveyAnswerRequest.
 */
package com.prinevio.azkarga.data.model.survey

import com.google.gson.annotations.SerializedName

class SurveyRequest (
    @SerializedName("idCupr")
    var idCupr: Int,

    @SerializedName("sessionId")
    var sessionId: String?,

    @SerializedName("rechargeId")
    var rechargeId: Int?
)
