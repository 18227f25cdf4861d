/*
 * Gson model for chart rounding. It holds three separate nullable integer decimal counts,
 * decimalesRConsumo, decimalesRCoste and decimalesRPorcentaje, and each is serialized under its
 * own name.
 */
package com.prinevio.clientes.domain.model.smartinsight

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Redondeos
 */
class RedondeoGraficaSmartInsight {

    @SerializedName("decimalesRConsumo")
    @Expose
    private var decimalesRConsumo: Int? = null

    @SerializedName("decimalesRCoste")
    @Expose
    private var decimalesRCoste: Int? = null

    @SerializedName("decimalesRPorcentaje")
    @Expose
    private var decimalesRPorcentaje: Int? = null
}
