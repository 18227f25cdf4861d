/*
 * Holds twelve Gson-mapped values, mostly strings plus an Int day and a Double balance. equals,
 * hashCode and toString walk all twelve in declaration order, so a new field must be added to all
 * three.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName

import java.util.Objects

class CuotaPlana {
    /**
     * This value is kept as a String, so equals compares exact text; for example "10.0" and "10"
     * differ.
     */
    @SerializedName("recomendada")
    private var recomendada: String? = null

    @SerializedName("actual")
    private var actual: String? = null

    /**
     * When the JSON omits a field, Gson keeps the null set by the no-argument constructor.
     */
    @SerializedName("dia")
    private var dia: Int? = null

    @SerializedName("solicitada")
    private var solicitada: String? = null

    /**
     * saldo is a Double, so equality compares numbers rather than text: a JSON 10 and a JSON 10.0
     * both become 10.0 and match.
     */
    @SerializedName("saldo")
    private var saldo: Double? = null

    @SerializedName("fecRevisionSem")
    private var fecRevisionSem: String? = null

    @SerializedName("fecRegularizacion")
    private var fecRegularizacion: String? = null

    @SerializedName("formaPago")
    private var formaPago: String? = null

    @SerializedName("periodoReg")
    private var periodoReg: String? = null

    @SerializedName("fecCargo")
    private var fecCargo: String? = null

    @SerializedName("tipDeuda")
    private var tipDeuda: String? = null

    @SerializedName("deuda")
    private var deuda: String? = null

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o == null || javaClass != o.javaClass) {
            return false
        }
        val cuotaPlana = o as CuotaPlana
        // Every one of the twelve fields must match, with null matching only null, and the runtime
        // class must be exactly CuotaPlana.
        return recomendada == cuotaPlana.recomendada && actual == cuotaPlana.actual && dia == cuotaPlana.dia && solicitada == cuotaPlana.solicitada && saldo == cuotaPlana.saldo && fecRevisionSem == cuotaPlana.fecRevisionSem && fecRegularizacion == cuotaPlana.fecRegularizacion && formaPago == cuotaPlana.formaPago && periodoReg == cuotaPlana.periodoReg && fecCargo == cuotaPlana.fecCargo && tipDeuda == cuotaPlana.tipDeuda && deuda == cuotaPlana.deuda
    }

    override fun hashCode(): Int {
        // Null fields add 0 at each multiply-by-31 step, so an instance with every field unset
        // hashes to 31 to the twelfth power, wrapped to Int.
        return Objects.hash(recomendada, actual, dia, solicitada, saldo, fecRevisionSem, fecRegularizacion, formaPago, periodoReg, fecCargo, tipDeuda, deuda)
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("class CuotaPlana {\n")
        sb.append("    recomendada: ").append(indentNestedValue(recomendada)).append("\n")
        sb.append("    actual: ").append(indentNestedValue(actual)).append("\n")
        sb.append("    dia: ").append(indentNestedValue(dia)).append("\n")
        sb.append("    solicitada: ").append(indentNestedValue(solicitada)).append("\n")
        sb.append("    saldo: ").append(indentNestedValue(saldo)).append("\n")
        sb.append("    fecRevisionSem: ").append(indentNestedValue(fecRevisionSem)).append("\n")
        sb.append("    fecRegularizacion: ").append(indentNestedValue(fecRegularizacion)).append("\n")
        sb.append("    formaPago: ").append(indentNestedValue(formaPago)).append("\n")
        sb.append("    periodoReg: ").append(indentNestedValue(periodoReg)).append("\n")
        sb.append("    fecCargo: ").append(indentNestedValue(fecCargo)).append("\n")
        sb.append("    tipDeuda: ").append(indentNestedValue(tipDeuda)).append("\n")
        sb.append("    deuda: ").append(indentNestedValue(deuda)).append("\n")
        sb.append("}")
        return sb.toString()
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    fun indentNestedValue(o: Any?): String {
        // For a multi-line value "x\ny" the result is "x\n    y". A single-line value is returned
        // unchanged, and null becomes the text "null".
        return if (o == null) "null" else o.toString().replace("\n", "\n    ")
    }
}
