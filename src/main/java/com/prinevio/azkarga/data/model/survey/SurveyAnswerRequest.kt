/*
 * Bundles SurveyAnswer items with the ids idPr, idPrCupr and idPrTomaFisica, which are required,
 * and idRecharge and idSession, which may be null.
 */
package com.prinevio.azkarga.data.model.survey

import com.google.gson.annotations.SerializedName

class SurveyAnswerRequest (
    @SerializedName("answers")
    var answers: List<SurveyAnswer>,

    @SerializedName("idPr")
    var idPr: String,

    @SerializedName("idPrCupr")
    var idPrCupr: String,

    @SerializedName("idPrTomaFisica")
    var idPrTomaFisica: String,

    @SerializedName("idRecharge")
    var idRecharge: String?,

    @SerializedName("idSession")
    var idSession: String?
)
