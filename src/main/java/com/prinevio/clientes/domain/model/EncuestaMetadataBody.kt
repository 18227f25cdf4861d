/*
 * Carries five string fields, mapping snake_case JSON keys such as cod_cliente and sist_operativo
 * onto camelCase properties. Equality, hashing and printing all depend on flujo alone.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

class EncuestaMetadataBody {

    @SerializedName("flujo")
    private var flujo: String? = null

    @SerializedName("cod_cliente")
    private var codCliente: String? = null

    @SerializedName("cod_contrato")
    private var codContrato: String? = null

    @SerializedName("sist_operativo")
    private var sistOperativo: String? = null

    @SerializedName("canal")
    private var canal: String? = null

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        return if (o == null || javaClass != o.javaClass) {
            false
        } else {
            // Only flujo is compared, so two bodies with the same flujo but different client,
            // contract, system or channel values are equal and share a hash code.
            val encuestaMetadataBody = o as EncuestaMetadataBody?
            flujo == encuestaMetadataBody!!.flujo
        }
    }

    override fun hashCode(): Int {
        return Objects.hash(flujo)
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("class EncuestaMetadataBody {\n")
        // Only flujo is printed; the other four fields never appear in this output.
        sb.append("    flujo: ").append(indent(flujo)).append("\n")
        sb.append("}")
        return sb.toString()
    }

    fun indent(o: Any?): String {
        return if (o != null) o.toString().replace("\n", "\n    ") else "null"
    }

}
