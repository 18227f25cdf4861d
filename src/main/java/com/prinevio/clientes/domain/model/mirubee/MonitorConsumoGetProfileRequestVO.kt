/*
 * Gson body with one @Expose nullable integer under JSON key idEdificio.
 */
package com.prinevio.clientes.domain.model.mirubee

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MonitorConsumoGetProfileRequestVO {
    @Expose
    @SerializedName("idEdificio")
    private val idEdificio: Int? = null

}
