/*
 * Groups the bank-account data for a fixed fee: the fee object, the SEPA country list, a selected
 * country, SWIFT/BIC, an IBAN string and a separate IBAN list, all mapped by Gson. equals,
 * hashCode and toString each cover all six fields in the same order.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

class EntidadDeDatosCuentaBancariasVO {
    @SerializedName("cuotaFijaVO")
    var cuotaFijaVO: EntidadDeCuotaFijaVO? = null

    /**
     * Elements are deserialized as EntidadDePaisesSepaVO objects; paisIban has the same type, so a
     * selected country can be compared to list entries with that class's equals.
     */
    @SerializedName("listaPaisesSepa")
    var listaPaisesSepa: MutableList<EntidadDePaisesSepaVO?>? = null

    @SerializedName("swiftBic")
    var swiftBic: String? = null

    /**
     * Untyped list, so Gson fills it with generic values, unlike the typed listaPaisesSepa.
     */
    @SerializedName("ibanLista")
    var ibanLista: MutableList<Any?>? = null

    @SerializedName("paisIban")
    var paisIban: EntidadDePaisesSepaVO? = null

    @SerializedName("iban")
    var iban: String? = null

    override

    fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val vo = other as EntidadDeDatosCuentaBancariasVO
        // Nested objects and typed list elements are compared through their own equals, so their
        // definitions decide equality here too.
        return (
            cuotaFijaVO == vo.cuotaFijaVO &&
                listaPaisesSepa == vo.listaPaisesSepa &&
                swiftBic == vo.swiftBic && ibanLista == vo.ibanLista &&
                paisIban == vo.paisIban && iban == vo.iban
            )
    }

    override

    fun hashCode(): Int {
        return Objects.hash(cuotaFijaVO, listaPaisesSepa, swiftBic, ibanLista, paisIban, iban)
    }

    override fun toString(): String {
        return "class EntidadDeDatosCuentaBancariasVO {\n    cuotaFijaVO: ${indentValue(cuotaFijaVO)}\n" +
            "    listaPaisesSepa: ${indentValue(listaPaisesSepa)}\n" +
            "    swiftBic: ${indentValue(swiftBic)}\n" +
            "    ibanLista: ${indentValue(ibanLista)}\n" +
            "    paisIban: ${indentValue(paisIban)}\n" +
            "    iban: ${indentValue(iban)}\n}"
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
