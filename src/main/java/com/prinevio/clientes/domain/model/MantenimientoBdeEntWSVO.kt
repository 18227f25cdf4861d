/*
 * Holds twelve nullable fields that Gson fills from, or writes to, the JSON keys in each
 * @SerializedName. They are five strings, four Doubles, an Int, an XMLGregorianCalendar and a
 * nested DatosAltaLoteVOEntWSVO. Nothing here validates or derives a value, and a new instance is
 * all null. equals, hashCode and toString each list the same twelve fields, so a new field must be
 * added to all three.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

class MantenimientoBdeEntWSVO {

    @SerializedName("codCliente")
    private var codCliente: String? = null

    /**
     * codContrato and codContratoOri are Double, so a JSON number is read as floating point, and
     * toString prints it in Double form. For example, 123 prints as "123.0".
     */
    @SerializedName("codContrato")
    private var codContrato: Double? = null

    @SerializedName("codContratoOri")
    private var codContratoOri: Double? = null

    @SerializedName("datosAltaLoteVO")
    private var datosAltaLoteVO: DatosAltaLoteVOEntWSVO? = null

    @SerializedName("diaPreon1")
    private var diaPreon1: Int? = null

    @SerializedName("fecProxRegul")
    private var fecProxRegul: XMLGregorianCalendar? = null

    @SerializedName("impCuotaApli")
    private var impCuotaApli: Double? = null

    @SerializedName("impCuotaCal")
    private var impCuotaCal: Double? = null

    @SerializedName("indRegulAlza")
    private var indRegulAlza: String? = null

    @SerializedName("tipCuota")
    private var tipCuota: String? = null

    @SerializedName("tipModoPago")
    private var tipModoPago: String? = null

    @SerializedName("tipOpeExt")
    private var tipOpeExt: String? = null

    /**
     * If a value's toString spans several lines, each later line gets four extra spaces so it
     * nests under its field label. Null prints as the text "null".
     */
    fun toIndentedString(o: Any?): String {
        return if (o == null) "null" else o.toString().replace("\n", "\n    ")
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val wsvo = o as MantenimientoBdeEntWSVO
        // datosAltaLoteVO and fecProxRegul are compared through their own equals methods, so this
        // result depends on how those types define equality.
        return codCliente == wsvo.codCliente
                && codContrato == wsvo.codContrato
                && codContratoOri == wsvo.codContratoOri
                && datosAltaLoteVO == wsvo.datosAltaLoteVO
                && diaPreon1 == wsvo.diaPreon1
                && fecProxRegul == wsvo.fecProxRegul
                && impCuotaApli == wsvo.impCuotaApli
                && impCuotaCal == wsvo.impCuotaCal
                && indRegulAlza == wsvo.indRegulAlza
                && tipCuota == wsvo.tipCuota
                && tipModoPago == wsvo.tipModoPago
                && tipOpeExt == wsvo.tipOpeExt
    }

    override fun hashCode(): Int {
        // Hashes the fields in the same order that equals compares them, with null fields
        // contributing 0, so equal instances get equal hashes.
        return Objects.hash(
            codCliente,
            codContrato,
            codContratoOri,
            datosAltaLoteVO,
            diaPreon1,
            fecProxRegul,
            impCuotaApli,
            impCuotaCal,
            indRegulAlza,
            tipCuota,
            tipModoPago,
            tipOpeExt
        )
    }

    /**
     * Writes one "name: value" line per field between a class header and a closing brace, with no
     * trailing newline.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("class MantenimientoBdeEntWSVO {\n")
        sb.append("    codCliente: ").append(toIndentedString(codCliente)).append("\n")
        sb.append("    codContrato: ").append(toIndentedString(codContrato)).append("\n")
        sb.append("    codContratoOri: ").append(toIndentedString(codContratoOri)).append("\n")
        sb.append("    datosAltaLoteVO: ").append(toIndentedString(datosAltaLoteVO)).append("\n")
        sb.append("    diaPreon1: ").append(toIndentedString(diaPreon1)).append("\n")
        sb.append("    fecProxRegul: ").append(toIndentedString(fecProxRegul)).append("\n")
        sb.append("    impCuotaApli: ").append(toIndentedString(impCuotaApli)).append("\n")
        sb.append("    impCuotaCal: ").append(toIndentedString(impCuotaCal)).append("\n")
        sb.append("    indRegulAlza: ").append(toIndentedString(indRegulAlza)).append("\n")
        sb.append("    tipCuota: ").append(toIndentedString(tipCuota)).append("\n")
        sb.append("    tipModoPago: ").append(toIndentedString(tipModoPago)).append("\n")
        sb.append("    tipOpeExt: ").append(toIndentedString(tipOpeExt)).append("\n")
        sb.append("}")
        return sb.toString()
    }
}
