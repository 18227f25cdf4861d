/*
 * Gson model that pairs a Redondeo rounding setting with a year string. Nothing in this class sets
 * either field.
 */
package com.prinevio.clientes.domain.model.smartinsight

import com.google.gson.annotations.SerializedName

class EntidadInformesEntrada {

    @SerializedName("redondeo")
    private var redondeo: Redondeo? = null

    @SerializedName("anio")
    private var anio: String? = null

}
