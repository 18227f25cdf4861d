/*
 * Pairs a nested EntidadIdentificacionParticular with two nullable strings for Gson, so the JSON
 * key identificacion holds an object rather than a text value. equals, hashCode and toString each
 * hand the nested part to that class's own members.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

data class EntidadDeValidarIbanNifVO (

    @SerializedName("identificacion")
    private var identificacion: EntidadIdentificacionParticular? = null,
    @SerializedName("iban")
    private var iban: String? = null,
    @SerializedName("tipAplicacion")
    private var tipAplicacion: String? = null

) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as EntidadDeValidarIbanNifVO

        // Compares the nested object with its own equals, which checks codIdentificacion and
        // tipIdentificacion.
        return identificacion == other.identificacion &&
                iban == other.iban &&
                tipAplicacion == other.tipAplicacion
    }

    override fun hashCode(): Int {
        return Objects.hash(identificacion, iban, tipAplicacion)
    }

    override fun toString(): String {
        // The nested value prints over several lines, and indentLines shifts its inner lines four
        // spaces so they sit inside this block.
        return "class EntidadDeValidarRespuestaContratoNifVO {\n" +
                "    identificacion: ${indentLines(identificacion)}\n" +
                "    iban: ${indentLines(iban)}\n" +
                "    tipAplicacion: ${indentLines(tipAplicacion)}\n" +
                "}"
    }

    fun indentLines(value: Any?): String {
        return (value?.toString() ?: "null").replace("\n", "\n    ")
    }
}
