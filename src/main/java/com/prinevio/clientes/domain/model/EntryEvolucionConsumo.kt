package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

class EntryEvolucionConsumo {
    /**
     * anno is compared as text, so numerically equal values with different formatting, such as
     * "07" and "7", are unequal.
     */
    @SerializedName("anno")
    private var anno: String? = null


    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line). A null object gives "null".
     */
    fun toIndentedString(o: Any?): String {
        return o?.toString()?.replace("\n", "\n    ") ?: "null"
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o == null || javaClass != o.javaClass) {
            return false
        }
        val entryEvolucionConsumo = o as EntryEvolucionConsumo
        return (anno == entryEvolucionConsumo.anno)
    }

    override fun hashCode(): Int {
        // A null anno hashes to 31.
        return Objects.hash(anno)
    }

    override fun toString(): String {
        return ("class EntryEvolucionConsumo {\n"
                + "    anno: " + toIndentedString(anno) + "\n"
                + "}")
    }
}
