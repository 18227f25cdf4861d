/*
 * Wraps three strings held in one JSON object through Gson, each under the key named in
 * SerializedName. The class has no accessors of its own and only formats the values in toString.
 * equals and hashCode both depend on all three fields, so they agree on which objects are equal.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

class EntidadDeEnvioFacturaEmailPysVO {
    @SerializedName("codContrato")
    private var codContrato: String? = null

    @SerializedName("codBarras")
    private var codBarras: String? = null

    @SerializedName("email")
    private var email: String? = null

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("class EntidadDeEnvioFacturaEmailPysVO {\n")
        sb.append("    codContrato: ").append(indentValue(codContrato)).append("\n")
        sb.append("    codBarras: ").append(indentValue(codBarras)).append("\n")
        sb.append("    email: ").append(indentValue(email)).append("\n")
        sb.append("}")
        return sb.toString()
    }

    fun indentValue(value: Any?): String {
        return value?.toString()?.replace("\n", "\n    ") ?: "null"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as EntidadDeEnvioFacturaEmailPysVO

        if (codContrato != other.codContrato) return false
        if (codBarras != other.codBarras) return false
        // Equality needs all three fields to match; two objects that differ only in email are
        // unequal and will usually hash differently too.
        if (email != other.email) return false
        return true
    }

    override fun hashCode(): Int {
        return Objects.hash(codContrato, codBarras, email)
    }
}
