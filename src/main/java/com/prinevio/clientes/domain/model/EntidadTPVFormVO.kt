/*
 * Holds codToken, importe, guardarTransaccion, tipoPago and a list of strings, each nullable and
 * marked @Expose, so a Gson built to keep only exposed fields still includes all five. equals and
 * hashCode cover the same five fields, listed in an order different from the declaration.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Objects

data class EntidadTPVFormVO(
    @Expose
    @SerializedName("codToken")
    private var codToken: String? = null,

    @Expose
    @SerializedName("importe")
    private var importe: Double? = null,

    @Expose
    @SerializedName("guardarTransaccion")
    private var guardarTransaccion: Boolean? = null,

    @Expose
    @SerializedName("tipoPago")
    private var tipoPago: Int? = null,

    @Expose
    @SerializedName("listaFacturas")
    private var listaFacturas: List<String>? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as EntidadTPVFormVO

        return codToken == other.codToken &&
                tipoPago == other.tipoPago &&
                listaFacturas == other.listaFacturas &&
                guardarTransaccion == other.guardarTransaccion &&
                importe == other.importe
    }

    override fun hashCode(): Int = Objects.hash(
        codToken, tipoPago, listaFacturas, guardarTransaccion, importe
    )

    override fun toString(): String {
        return "class EntidadTpvEnvioFormVO {\n" +
                "    codToken: ${indentLines(codToken)}\n" +
                "    importe: ${indentLines(importe)}\n" +
                "    guardarTransaccion: ${indentLines(guardarTransaccion)}\n" +
                "    tipoPago: ${indentLines(tipoPago)}\n" +
                "    listaFacturas: ${indentLines(listaFacturas)}\n" +
                "}"
    }

    /**
     * Expression form of the same indenting helper used in the other value classes.
     */
    fun indentLines(value: Any?): String =
        (value?.toString() ?: "null").replace("\n", "\n    ")
}
