/*
 * Carries an email string, a registration Date and two further strings (codEstado, dirIpSolicitud)
 * for Gson under their @SerializedName keys. equals and hashCode use all four fields, and toString
 * lists them one per line through indent.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.Objects

class EmailProhibido {

    @SerializedName("emlEmail")
    private var emlEmail: String? = null

    @SerializedName("fehRegistro")
    private var fehRegistro: Date? = null

    @SerializedName("codEstado")
    private var codEstado: String? = null

    @SerializedName("dirIpSolicitud")
    private var dirIpSolicitud: String? = null

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        return if (o == null || javaClass != o.javaClass) {
            false
        } else {
            val emailProhibido = o as EmailProhibido?
            emlEmail == emailProhibido!!.emlEmail &&
                    fehRegistro == emailProhibido.fehRegistro &&
                    codEstado == emailProhibido.codEstado &&
                    dirIpSolicitud == emailProhibido.dirIpSolicitud
        }
    }

    override fun hashCode(): Int {
        return Objects.hash(emlEmail, fehRegistro, codEstado, dirIpSolicitud)
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("class EmailProhibido {\n")
        sb.append("    emlEmail: ").append(indent(emlEmail)).append("\n")
        sb.append("    fehRegistro: ").append(indent(fehRegistro)).append("\n")
        sb.append("    codEstado: ").append(indent(codEstado)).append("\n")
        sb.append("    dirIpSolicitud: ").append(indent(dirIpSolicitud)).append("\n")
        sb.append("}")
        return sb.toString()
    }

    fun indent(o: Any?): String {
        // Continuation lines gain four spaces and null prints as null, so nested multi-line values
        // stay aligned under their labels.
        return if (o != null) o.toString().replace("\n", "\n    ") else "null"
    }

}
