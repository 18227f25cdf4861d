/*
 * Wraps a single cups string mapped by Gson, with equality, hash and debug text based on that one
 * value.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName

import java.util.Objects

class CUPSdetalleSemanaTipo {
    @SerializedName("cups")
    private var cups: String? = null

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o == null || javaClass != o.javaClass) {
            return false
        }
        val cUPSdetalleSemanaTipo = o as CUPSdetalleSemanaTipo
        // Two instances are equal only when the runtime class is the same and cups matches, where
        // two null values count as matching.
        return cups == cUPSdetalleSemanaTipo.cups
    }

    override fun hashCode(): Int {
        return Objects.hash(cups)
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("class CUPSdetalleSemanaTipo {\n")
        // With no value set, this gives class CUPSdetalleSemanaTipo {, then cups: null, then } on
        // three lines.
        sb.append("    cups: ").append(indentNestedValue(cups)).append("\n")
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
