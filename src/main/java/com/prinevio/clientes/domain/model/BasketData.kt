/*
 * Describes a single-offer basket for Gson: added and removed item lists, one offer view, a
 * locale, request data, and payment, bank batch, day, IP and birth date values. All ten fields
 * take part in equals, hashCode and toString in one fixed order.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName

import java.util.Objects

class BasketData {
    @SerializedName("addedList")
    private var addedList: List<Any?>? = null

    @SerializedName("codLoteBanco")
    private var codLoteBanco: String? = null

    @SerializedName("diaPreon1")
    private var diaPreon1: Int? = null

    @SerializedName("dirIP")
    private var dirIP: String? = null

    @SerializedName("fechaNacimiento")
    private var fechaNacimiento: Long? = null

    /**
     * Locale resolves to a type in this package, because java.util.Locale is not imported.
     */
    @SerializedName("locale")
    private var locale: Locale? = null

    @SerializedName("oferta")
    private var oferta: AltaOfertaBdeView? = null

    @SerializedName("removedList")
    private var removedList: List<Any?>? = null

    @SerializedName("requestData")
    private var requestData: RequestData? = null

    @SerializedName("tipoPago")
    private var tipoPago: String? = null

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o == null || javaClass != o.javaClass) {
            return false
        }
        val basketData = o as BasketData
        // The runtime class must match exactly. Nested oferta and requestData compare through
        // their own equals, and with the nullable ==, two null fields count as equal.
        return addedList == basketData.addedList && codLoteBanco == basketData.codLoteBanco && diaPreon1 == basketData.diaPreon1 && dirIP == basketData.dirIP && fechaNacimiento == basketData.fechaNacimiento && locale == basketData.locale && oferta == basketData.oferta && removedList == basketData.removedList && requestData == basketData.requestData && tipoPago == basketData.tipoPago
    }

    override fun hashCode(): Int {
        // Objects.hash starts from 1 and folds in the ten values left to right as 31 times the
        // running hash plus each value's hash. A null value adds 0.
        return Objects.hash(addedList, codLoteBanco, diaPreon1, dirIP, fechaNacimiento, locale, oferta, removedList, requestData, tipoPago)
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("class BasketData {\n")
        sb.append("    addedList: ").append(indentNestedValue(addedList)).append("\n")
        sb.append("    codLoteBanco: ").append(indentNestedValue(codLoteBanco)).append("\n")
        sb.append("    diaPreon1: ").append(indentNestedValue(diaPreon1)).append("\n")
        sb.append("    dirIP: ").append(indentNestedValue(dirIP)).append("\n")
        sb.append("    fechaNacimiento: ").append(indentNestedValue(fechaNacimiento)).append("\n")
        sb.append("    locale: ").append(indentNestedValue(locale)).append("\n")
        // oferta prints its own class block, and the replace step indents its inner lines so the
        // block nests under this label.
        sb.append("    oferta: ").append(indentNestedValue(oferta)).append("\n")
        sb.append("    removedList: ").append(indentNestedValue(removedList)).append("\n")
        sb.append("    requestData: ").append(indentNestedValue(requestData)).append("\n")
        sb.append("    tipoPago: ").append(indentNestedValue(tipoPago)).append("\n")
        sb.append("}")
        return sb.toString()
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    fun indentNestedValue(o: Any?): String {
        return if (o == null) "null" else o.toString().replace("\n", "\n    ")
    }
}
