/*
 * Holds nullable string properties, all null by default except platform ("Android"); the var
 * fields can be set after construction, while platform, evseId and cpId are fixed once built.
 */
package com.prinevio.azkarga.data.model.poll

data class QualtricsProperties(
    var isDarkModeEnabled: String? = null,
    val platform: String = "Android",
    val evseId: String? = null,
    val cpId: String? = null,
    var deviceDetails: String? = null,
    var idRecharge: String? = null,
    var idUser: String? = null,
    var idClient: String? = null,
    var idPr: String? = null,
    var idPrTomaFisica: String? = null,
    var idPrCupr: String? = null
)
