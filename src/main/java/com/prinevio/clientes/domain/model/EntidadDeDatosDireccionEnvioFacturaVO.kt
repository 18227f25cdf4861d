/*
 * Describes an invoice delivery address as a preformatted string, an identifier and a nested
 * address object, all mapped by Gson. equals and hashCode use all three fields, and toString
 * prints the nested object indented beneath its label.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

class EntidadDeDatosDireccionEnvioFacturaVO {
    @SerializedName("dirFormateada")
    var dirFormateada: String? = null

    @SerializedName("idDireccion")
    var idDireccion: String? = null

    /**
     * Equality and hashing of this object depend on EntidadDeEntAltadireccionVO's own equals and
     * hashCode.
     */
    @SerializedName("datosDir")
    var datosDir: EntidadDeEntAltadireccionVO? = null

    override

    fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val vo = other as EntidadDeDatosDireccionEnvioFacturaVO
        return (
            dirFormateada == vo.dirFormateada &&
                idDireccion == vo.idDireccion &&
                datosDir == vo.datosDir
            )
    }

    override

    fun hashCode(): Int {
        return Objects.hash(dirFormateada, idDireccion, datosDir)
    }

    override fun toString(): String {
        // The nested datosDir output passes through indentValue, so each of its lines after the
        // first is shifted four spaces under the datosDir label.
        return "class EntidadDeDatosDireccionEnvioFacturaVO {\n    dirFormateada: ${indentValue(
            dirFormateada,
        )}\n    idDireccion: ${indentValue(idDireccion)}\n    datosDir: ${indentValue(
            datosDir,
        )}\n}"
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    fun indentValue(o: Any?): String {
        return if (o == null) {
            "null"
        } else o.toString().replace("\n", "\n    ")
    }
}
