/*
 * Describes a client basket for Gson: added and removed items grouped by string keys, offers keyed
 * by string, and contract, client, bank batch, payment type, day, IP and birth date values.
 * equals, hashCode and toString each cover all ten fields in the same order, so adding a field
 * means updating all three.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName

import java.util.Objects

class BasketClientData {
    /**
     * Each key maps to an untyped list, so the list elements hold Gson's generic JSON values.
     */
    @SerializedName("addedList")
    private var addedList: Map<String, List<Any>>? = null

    @SerializedName("codClient")
    private var codClient: String? = null

    @SerializedName("codContract")
    private var codContract: Double? = null

    @SerializedName("codLoteBanco")
    private var codLoteBanco: String? = null

    @SerializedName("diaPreon1")
    private var diaPreon1: Int? = null

    @SerializedName("dirIP")
    private var dirIP: String? = null

    /**
     * Gson reads this from a JSON number, and no date parsing happens in this class.
     */
    @SerializedName("fechaNacimiento")
    private var fechaNacimiento: Long? = null

    /**
     * Offer views are keyed by string, and equality over this map uses AltaOfertaBdeView.equals
     * for each key.
     */
    @SerializedName("ofertas")
    private var ofertas: Map<String, AltaOfertaBdeView>? = null

    @SerializedName("removedList")
    private var removedList: Map<String, List<Any>>? = null

    @SerializedName("tipoPago")
    private var tipoPago: String? = null

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o == null || javaClass != o.javaClass) {
            return false
        }
        val basketClientData = o as BasketClientData
        // Map fields are equal when they have the same keys with equal values, whatever the entry
        // order. The list values inside addedList and removedList still compare in order.
        return addedList == basketClientData.addedList && codClient == basketClientData.codClient && codContract == basketClientData.codContract && codLoteBanco == basketClientData.codLoteBanco && diaPreon1 == basketClientData.diaPreon1 && dirIP == basketClientData.dirIP && fechaNacimiento == basketClientData.fechaNacimiento && ofertas == basketClientData.ofertas && removedList == basketClientData.removedList && tipoPago == basketClientData.tipoPago
    }

    override fun hashCode(): Int {
        return Objects.hash(addedList, codClient, codContract, codLoteBanco, diaPreon1, dirIP, fechaNacimiento, ofertas, removedList, tipoPago)
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("class BasketClientData {\n")
        sb.append("    addedList: ").append(indentNestedValue(addedList)).append("\n")
        sb.append("    codClient: ").append(indentNestedValue(codClient)).append("\n")
        sb.append("    codContract: ").append(indentNestedValue(codContract)).append("\n")
        sb.append("    codLoteBanco: ").append(indentNestedValue(codLoteBanco)).append("\n")
        sb.append("    diaPreon1: ").append(indentNestedValue(diaPreon1)).append("\n")
        sb.append("    dirIP: ").append(indentNestedValue(dirIP)).append("\n")
        sb.append("    fechaNacimiento: ").append(indentNestedValue(fechaNacimiento)).append("\n")
        // A multi-line value, such as a map of offers whose toString contains line breaks, gets
        // four spaces after each break.
        sb.append("    ofertas: ").append(indentNestedValue(ofertas)).append("\n")
        sb.append("    removedList: ").append(indentNestedValue(removedList)).append("\n")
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
