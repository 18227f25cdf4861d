/*
 * A key and value pair that Gson maps from a JSON object with key and value members. It is a plain
 * holder, not a Map entry.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

class EntryStringString {
    @SerializedName("key")
    private var key: String? = null

    @SerializedName("value")
    private var value: String? = null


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
        val entryStringString = o as EntryStringString
        // Both strings must match, so key a with value null differs from key a with value b.
        return ((key == entryStringString.key)
                && (value == entryStringString.value))
    }

    override fun hashCode(): Int {
        // Hashes the pair in the same order that equals checks it.
        return Objects.hash(key, value)
    }

    override fun toString(): String {
        return ("class EntryStringString {\n"
                + "    key: " + toIndentedString(key) + "\n"
                + "    value: " + toIndentedString(value) + "\n"
                + "}")
    }
}
