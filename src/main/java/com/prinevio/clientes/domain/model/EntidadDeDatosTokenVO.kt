/*
 * Carries a string and a nullable integer that Gson reads and writes under the keys in
 * SerializedName. The class only prints, compares and hashes them, and equals and hashCode use
 * both fields.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

class EntidadDeDatosTokenVO {
    @SerializedName("codTokenMac")
    private var codTokenMac: String? = null

    /**
     * Int? rather than Int, so a missing key stays null instead of 0 and toString prints "null"
     * for it.
     */
    @SerializedName("numIntValSms")
    private var numIntValSms: Int? = null

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("class EntidadDeDatosTokenVO {\n")
        sb.append("    codTokenMac: ").append(indentValue(codTokenMac)).append("\n")
        sb.append("    numIntValSms: ").append(indentValue(numIntValSms)).append("\n")
        sb.append("}")
        return sb.toString()
    }

    fun indentValue(value: Any?): String {
        return value?.toString()?.replace("\n", "\n    ") ?: "null"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as EntidadDeDatosTokenVO

        if (codTokenMac != other.codTokenMac) return false
        if (numIntValSms != other.numIntValSms) return false
        return true
    }

    override fun hashCode(): Int {
        return Objects.hash(codTokenMac, numIntValSms)
    }
}
