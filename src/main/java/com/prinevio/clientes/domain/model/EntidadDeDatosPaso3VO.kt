/*
 * Holds the step-3 contact and invoicing fields as a Gson-mapped value object. Each private field
 * is bound to the JSON key in its @SerializedName and stays null when that key is missing. equals,
 * hashCode and toString cover the same ten fields in the same order, and toString runs each value
 * through toIndentedString so the nested object prints indented.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

class EntidadDeDatosPaso3VO {
    @SerializedName("numTelMovil")
    private var numTelMovil: String? = null

    @SerializedName("direccionEmail")
    private var direccionEmail: String? = null

    @SerializedName("indFe")
    private var indFe: String? = null

    /**
     * A nested value object; for this field, equals and hashCode rely on
     * EntidadDeDatosDireccionEnvioFacturaVO's own equals and hashCode.
     */
    @SerializedName("datosDireccionEnvioFactura")
    private var datosDireccionEnvioFactura: EntidadDeDatosDireccionEnvioFacturaVO? = null

    @SerializedName("indMovilObligatorio")
    private var indMovilObligatorio: String? = null

    @SerializedName("indFEObligatorio")
    private var indFEObligatorio: String? = null

    @SerializedName("indEnvioFacMismoDirSumin")
    private var indEnvioFacMismoDirSumin: String? = null

    @SerializedName("prefMovil")
    private var prefMovil: String? = null

    @SerializedName("numTelMovilAdicional")
    private var numTelMovilAdicional: String? = null

    @SerializedName("prefMovilAdicional")
    private var prefMovilAdicional: String? = null

    /**
     * Null prints as "null", and every newline in a value's text is followed by four spaces,
     * keeping multi-line nested output aligned.
     */
    fun toIndentedString(o: Any?): String {
        return o?.toString()?.replace("\n", "\n    ") ?: "null"
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        // Only the exact same runtime class can be equal, so subclass instances never match.
        if (obj != null && javaClass == obj::class.java) {
            val paso3VO = obj as EntidadDeDatosPaso3VO
            // Kotlin == is null-safe, so the same field being null on both sides compares equal.
            return numTelMovil == paso3VO.numTelMovil &&
                    direccionEmail == paso3VO.direccionEmail &&
                    indFe == paso3VO.indFe &&
                    datosDireccionEnvioFactura == paso3VO.datosDireccionEnvioFactura &&
                    indMovilObligatorio == paso3VO.indMovilObligatorio &&
                    indFEObligatorio == paso3VO.indFEObligatorio &&
                    indEnvioFacMismoDirSumin == paso3VO.indEnvioFacMismoDirSumin &&
                    prefMovil == paso3VO.prefMovil &&
                    numTelMovilAdicional == paso3VO.numTelMovilAdicional &&
                    prefMovilAdicional == paso3VO.prefMovilAdicional
        }
        return false
    }

    override fun hashCode(): Int {
        // Uses the same ten fields as equals, so equal objects always share a hash, folded as 31*h
        // plus each field's hash, with null as 0.
        return Objects.hash(
            numTelMovil,
            direccionEmail,
            indFe,
            datosDireccionEnvioFactura,
            indMovilObligatorio,
            indFEObligatorio,
            indEnvioFacMismoDirSumin,
            prefMovil,
            numTelMovilAdicional,
            prefMovilAdicional
        )
    }

    override fun toString(): String {
        return ("class EntidadDeDatosPaso3VO {\n    numTelMovil: " + toIndentedString(numTelMovil) + "\n    direccionEmail: " + toIndentedString(
            direccionEmail
        ) + "\n    indFe: " + toIndentedString(indFe) + "\n    datosDireccionEnvioFactura: " + toIndentedString(
            datosDireccionEnvioFactura
        ) + "\n    indMovilObligatorio: " + toIndentedString(indMovilObligatorio) + "\n    indFEObligatorio: " + toIndentedString(
            indFEObligatorio
        ) + "\n    indEnvioFacMismoDirSumin: " + toIndentedString(indEnvioFacMismoDirSumin) + "\n    prefMovil: " + toIndentedString(
            prefMovil
        ) + "\n    numTelMovilAdicional: " + toIndentedString(numTelMovilAdicional) + "\n    prefMovilAdicional: " + toIndentedString(
            prefMovilAdicional
        ) + "\n}")
    }
}
