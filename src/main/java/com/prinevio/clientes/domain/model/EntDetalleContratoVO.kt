/*
 * Pairs a codContrato with a codCliente as a Gson-mapped value object; both fields take part in
 * equals, hashCode and toString.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

class EntDetalleContratoVO {

    @SerializedName("codContrato")
    private var codContrato: String? = null

    @SerializedName("codCliente")
    private var codCliente: String? = null

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        return if (o == null || javaClass != o.javaClass) {
            false
        } else {
            // Both codes must match; the same codContrato with a different codCliente gives
            // unequal objects.
            val entDetalleContratoVO = o as EntDetalleContratoVO?
            codContrato == entDetalleContratoVO!!.codContrato && codCliente == entDetalleContratoVO.codCliente
        }
    }

    override fun hashCode(): Int {
        // Hashes the same two fields as equals in a fixed order, so equal instances always get the
        // same hash.
        return Objects.hash(codContrato, codCliente)
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("class EntDetalleContratoVO {\n")
        sb.append("    codContrato: ").append(indent(codContrato)).append("\n")
        sb.append("    codCliente: ").append(indent(codCliente)).append("\n")
        sb.append("}")
        return sb.toString()
    }

    fun indent(o: Any?): String {
        return if (o != null) o.toString().replace("\n", "\n    ") else "null"
    }

}
