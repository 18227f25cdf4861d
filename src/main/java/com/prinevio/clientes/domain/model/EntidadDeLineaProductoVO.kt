/*
 * Wraps one JSON array of strings, read from the key "lineaProducto" into a differently named
 * field. Because arrays compare by reference, equals, hashCode and toString go through
 * java.util.Arrays so that the contents decide.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Arrays

class EntidadDeLineaProductoVO {
    @SerializedName("lineaProducto")
    private var indLineaProducto: Array<String>? = null
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other == null || this.javaClass != other.javaClass) {
            false
        } else {
            val entidadDeLineaProductoVO = other as EntidadDeLineaProductoVO
            // Compares element by element and in order: two null arrays are equal, but a null and
            // an empty array are not.
            Arrays.equals(this.indLineaProducto, entidadDeLineaProductoVO.indLineaProducto)
        }
    }

    override fun hashCode(): Int {
        // Arrays.hashCode returns 0 for a null array and otherwise folds the element hashes from 1
        // with factor 31.
        return Arrays.hashCode(indLineaProducto)
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("class EntidadDeLineaProductoVO {\n")
        // Arrays.toString gives "[A, B]" for two elements and the text "null" for a null array, so
        // toIndentedString always receives a non-null string here.
        sb.append("    lineaProducto: ").append(toIndentedString(Arrays.toString(indLineaProducto))).append("\n")
        sb.append("}")
        return sb.toString()
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    fun toIndentedString(`object`: Any?): String {
        return `object`?.toString()?.replace("\n", "\n    ") ?: "null"
    }
}
