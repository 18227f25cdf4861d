/*
 * Carries four Gson-mapped strings: buzonConsulta, asuntoMensaje, email and consulta. equals and
 * hashCode cover all four in the same order, so equal objects hash alike, and toString prints each
 * on its own labelled line.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

class EntBuzonConsultaVO {

    @SerializedName("buzonConsulta")
    private var buzonConsulta: String? = null

    @SerializedName("asuntoMensaje")
    private var asuntoMensaje: String? = null

    @SerializedName("email")
    private var email: String? = null

    @SerializedName("consulta")
    private var consulta: String? = null

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        return if (o == null || javaClass != o.javaClass) {
            false
        } else {
            // Kotlin == is null-safe here: two nulls match, while null against any string, even an
            // empty one, does not.
            val entBuzonConsultaVO = o as EntBuzonConsultaVO?
            buzonConsulta == entBuzonConsultaVO!!.buzonConsulta &&
                    asuntoMensaje == entBuzonConsultaVO.asuntoMensaje &&
                    email == entBuzonConsultaVO.email &&
                    consulta == entBuzonConsultaVO.consulta
        }
    }

    override fun hashCode(): Int {
        return Objects.hash(buzonConsulta, asuntoMensaje, email, consulta)
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("class EntBuzonConsultaVO {\n")
        sb.append("    buzonConsulta: ").append(indent(buzonConsulta)).append("\n")
        sb.append("    asuntoMensaje: ").append(indent(asuntoMensaje)).append("\n")
        sb.append("    email: ").append(indent(email)).append("\n")
        sb.append("    consulta: ").append(indent(consulta)).append("\n")
        sb.append("}")
        return sb.toString()
    }

    fun indent(o: Any?): String {
        // A multi-line consulta such as "x\ny" prints as "x\n    y", keeping its later lines under
        // the label.
        return if (o != null) o.toString().replace("\n", "\n    ") else "null"
    }

}
