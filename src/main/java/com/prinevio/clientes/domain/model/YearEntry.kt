/*
 * Wraps one year value, held as a String under the JSON key anyo, with equality, hashing and
 * printing.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

class YearEntry {

    @SerializedName("anyo")
    private var anyo: String? = null


    fun toIndentedString(o: Any?): String {
        return if (o == null) {
            "null"
        } else {
            o.toString().replace("\n", "\n    ")
        }
    }

    override fun equals(o: Any?): Boolean {

        if (this === o) {
            return true
        }
        if (o == null || YearEntry::class.java != o.javaClass) {
            return false
        }
        val yearEntry = o as YearEntry

        // Compared as text, so leading zeros or spaces make two values differ.
        return this.anyo == yearEntry.anyo
    }

    /**
     * Objects.hash over one value gives 31 plus that value's hash: null yields 31, and "x" (hash
     * 120) yields 151.
     */
    override fun hashCode(): Int {
        return Objects.hash(anyo)
    }

    override fun toString(): String {

        val sb = StringBuilder()
        sb.append("class YearEntry {\n")

        sb.append("    anyo: ").append(toIndentedString(anyo)).append("\n")
        sb.append("}")
        return sb.toString()
    }


}
