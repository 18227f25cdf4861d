/*
 * Holds the request data for a lot registration as fourteen nullable private fields, with JSON
 * keys fixed by Gson @SerializedName annotations. No setters or getters appear, so values arrive
 * only through Gson reflection on deserialization or stay null. equals and hashCode work over the
 * same fourteen fields, so equal instances always hash alike. toString prints one field per line,
 * and toIndentedString keeps multi-line values aligned inside that block.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.util.Objects

class DatosAltaLoteVOEntWSVO {
    @SerializedName("cantidadKw")
    private var cantidadKw: BigDecimal? = null

    @SerializedName("codCliente")
    private var codCliente: String? = null

    @SerializedName("codContrato")
    private var codContrato: Double? = null

    @SerializedName("codIdiomaEntrada")
    private var codIdiomaEntrada: String? = null

    @SerializedName("codLoteBanco")
    private var codLoteBanco: String? = null

    @SerializedName("codOfertaWeb")
    private var codOfertaWeb: Double? = null

    @SerializedName("dirIP")
    private var dirIP: String? = null

    @SerializedName("indAltaLoteSinOfeDlta")
    private var indAltaLoteSinOfeDlta: String? = null

    @SerializedName("indPrepago")
    private var indPrepago: String? = null

    @SerializedName("precioDurPys")
    private var precioDurPys: BigDecimal? = null

    @SerializedName("precioDurServicio")
    private var precioDurServicio: BigDecimal? = null

    @SerializedName("precioKwBde")
    private var precioKwBde: BigDecimal? = null

    @SerializedName("precioPys")
    private var precioPys: BigDecimal? = null

    @SerializedName("precioServicio")
    private var precioServicio: BigDecimal? = null

    /**
     * Turns null into the text null and pushes every line after the first four spaces right, so
     * "a\nb" becomes "a\n    b" and stays aligned under its field name in toString.
     */
    fun toIndentedString(o: Any?): String {
        return if (o == null) {
            "null"
        } else o.toString().replace("\n", "\n    ")
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        // An exact class match rejects null and every other type before the cast below, so that
        // cast cannot fail.
        if (o == null || DatosAltaLoteVOEntWSVO::class.java != o.javaClass) {
            return false
        }
        val datosAltaLoteVOEntWSVO = o as DatosAltaLoteVOEntWSVO
        // Compares all fourteen fields with ==, where two nulls count as equal; BigDecimal
        // equality counts scale, so cantidadKw of 1.0 and 1.00 make two instances unequal.
        return cantidadKw == datosAltaLoteVOEntWSVO.cantidadKw && codCliente == datosAltaLoteVOEntWSVO.codCliente && codContrato == datosAltaLoteVOEntWSVO.codContrato && codIdiomaEntrada == datosAltaLoteVOEntWSVO.codIdiomaEntrada && codLoteBanco == datosAltaLoteVOEntWSVO.codLoteBanco && codOfertaWeb == datosAltaLoteVOEntWSVO.codOfertaWeb && dirIP == datosAltaLoteVOEntWSVO.dirIP && indAltaLoteSinOfeDlta == datosAltaLoteVOEntWSVO.indAltaLoteSinOfeDlta && indPrepago == datosAltaLoteVOEntWSVO.indPrepago && precioDurPys == datosAltaLoteVOEntWSVO.precioDurPys && precioDurServicio == datosAltaLoteVOEntWSVO.precioDurServicio && precioKwBde == datosAltaLoteVOEntWSVO.precioKwBde && precioPys == datosAltaLoteVOEntWSVO.precioPys && precioServicio == datosAltaLoteVOEntWSVO.precioServicio
    }

    override fun hashCode(): Int {
        // Hashes the same fields that equals compares, so equal instances get equal hash codes; a
        // field added to the class must go into both methods to keep that rule.
        return Objects.hash(cantidadKw, codCliente, codContrato, codIdiomaEntrada, codLoteBanco, codOfertaWeb, dirIP, indAltaLoteSinOfeDlta, indPrepago, precioDurPys, precioDurServicio, precioKwBde, precioPys, precioServicio)
    }

    override fun toString(): String {
        // Each field gets its own line, indented four spaces inside the braces; a field added to
        // the class needs its own line here to appear in the output.
        return "class DatosAltaLoteVOEntWSVO {\n" + "    cantidadKw: " + toIndentedString(cantidadKw) + "\n" + "    codCliente: " + toIndentedString(codCliente) + "\n" + "    codContrato: " + toIndentedString(codContrato) + "\n" + "    codIdiomaEntrada: " + toIndentedString(codIdiomaEntrada) + "\n" + "    codLoteBanco: " + toIndentedString(codLoteBanco) + "\n" + "    codOfertaWeb: " + toIndentedString(codOfertaWeb) + "\n" + "    dirIP: " + toIndentedString(dirIP) + "\n" + "    indAltaLoteSinOfeDlta: " + toIndentedString(indAltaLoteSinOfeDlta) + "\n" + "    indPrepago: " + toIndentedString(indPrepago) + "\n" + "    precioDurPys: " + toIndentedString(precioDurPys) + "\n" + "    precioDurServicio: " + toIndentedString(precioDurServicio) + "\n" + "    precioKwBde: " + toIndentedString(precioKwBde) + "\n" + "    precioPys: " + toIndentedString(precioPys) + "\n" + "    precioServicio: " + toIndentedString(precioServicio) + "\n" + "}"
    }
}
