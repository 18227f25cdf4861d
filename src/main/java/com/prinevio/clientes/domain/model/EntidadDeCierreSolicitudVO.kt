/*
 * Collects eleven optional values for closing a request, including an attached file's name and
 * content, as nullable Gson-mapped private fields. equals, hashCode and toString each cover the
 * same eleven fields in the same order, so a new field has to go into all three. toString lists
 * one labelled line per field through toIndentedString.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName

import java.util.Objects

/**
 * Datos para el cierre de una solicitud.
 * */

class EntidadDeCierreSolicitudVO {
    @SerializedName("idSolicitud")
    private var idSolicitud: Int? = null
    @SerializedName("estadoSolicitud")
    private var estadoSolicitud: String? = null
    @SerializedName("observacionesSolicitud")
    private var observacionesSolicitud: String? = null
    @SerializedName("idMarcaCaldera")
    private var idMarcaCaldera: Int? = null
    @SerializedName("modeloCaldera")
    private var modeloCaldera: String? = null
    @SerializedName("tipoLugarAveria")
    private var tipoLugarAveria: Int? = null
    @SerializedName("nombreFichero")
    private var nombreFichero: String? = null
    /**
     * A list of byte arrays; by default Gson writes each ByteArray as a JSON array of numbers, not
     * as an encoded string.
     */
    @SerializedName("contenidoFichero")
    private var contenidoFichero: List<ByteArray>? = null
    /**
     * codigosCaracteristicas and valoresCaracteristicas are each a single String, not lists, so
     * any pairing of codes with values lives inside the text and is not checked here.
     */
    @SerializedName("codigosCaracteristicas")
    private var codigosCaracteristicas: String? = null
    @SerializedName("valoresCaracteristicas")
    private var valoresCaracteristicas: String? = null
    @SerializedName("motivoCancelacion")
    private var motivoCancelacion: String? = null




    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true;
        }
        if (o == null || o.javaClass != EntidadDeCierreSolicitudVO::class.java) {
            return false;
        }
        val entidadDeCierreSolicitudVO = o as EntidadDeCierreSolicitudVO
        // Int fields compare by value, with null matching only null; contenidoFichero goes through
        // List equality, which compares sizes and then each element in order.
        return ((this.idSolicitud == entidadDeCierreSolicitudVO.idSolicitud) &&
                (this.estadoSolicitud == entidadDeCierreSolicitudVO.estadoSolicitud) &&
                (this.observacionesSolicitud == entidadDeCierreSolicitudVO.observacionesSolicitud) &&
                (this.idMarcaCaldera == entidadDeCierreSolicitudVO.idMarcaCaldera) &&
                (this.modeloCaldera == entidadDeCierreSolicitudVO.modeloCaldera) &&
                (this.tipoLugarAveria == entidadDeCierreSolicitudVO.tipoLugarAveria) &&
                (this.nombreFichero == entidadDeCierreSolicitudVO.nombreFichero) &&
                (this.contenidoFichero == entidadDeCierreSolicitudVO.contenidoFichero) &&
                (this.codigosCaracteristicas == entidadDeCierreSolicitudVO.codigosCaracteristicas) &&
                (this.valoresCaracteristicas == entidadDeCierreSolicitudVO.valoresCaracteristicas)
                                && (this.motivoCancelacion == entidadDeCierreSolicitudVO.motivoCancelacion))
    }

    override fun hashCode(): Int {
        // The argument order matches equals, and since the hash multiplies by 31 between fields,
        // swapping two values between fields changes the result.
        return Objects.hash(idSolicitud, estadoSolicitud, observacionesSolicitud, idMarcaCaldera,
            modeloCaldera, tipoLugarAveria, nombreFichero, contenidoFichero,
            codigosCaracteristicas, valoresCaracteristicas, motivoCancelacion)
    }

    override fun toString(): String {
        val sb: StringBuilder = StringBuilder()
        sb.append("class EntidadDeCierreSolicitudVO {\n");
        sb.append("    idSolicitud: ").append(toIndentedString(idSolicitud)).append("\n");
        sb.append("    estadoSolicitud: ").append(toIndentedString(estadoSolicitud)).append("\n");
        sb.append("    observacionesSolicitud: ").append(toIndentedString(observacionesSolicitud)).append("\n");
        sb.append("    idMarcaCaldera: ").append(toIndentedString(idMarcaCaldera)).append("\n");
        sb.append("    modeloCaldera: ").append(toIndentedString(modeloCaldera)).append("\n");
        sb.append("    tipoLugarAveria: ").append(toIndentedString(tipoLugarAveria)).append("\n");
        sb.append("    nombreFichero: ").append(toIndentedString(nombreFichero)).append("\n");
        sb.append("    contenidoFichero: ").append(toIndentedString(contenidoFichero)).append("\n");
        sb.append("    codigosCaracteristicas: ").append(toIndentedString(codigosCaracteristicas)).append("\n");
        sb.append("    valoresCaracteristicas: ").append(toIndentedString(valoresCaracteristicas)).append("\n");
        sb.append("    motivoCancelacion: ").append(toIndentedString(motivoCancelacion)).append("\n");
        sb.append("}");
        return sb.toString()
    }

    /**
     * Convierte un objeto a una cadena indentada
     * */
    fun toIndentedString(o: Any?): String {
        // Same rule as the other entities: null gives the text null and each \n gains four spaces,
        // e.g. "a\nb" becomes "a\n    b".
        return if (o == null) {
            "null"
        } else o.toString().replace("\n", "\n    ");
    }
}
