/*
 * Gson-mapped value object with a text field queja and a list of email strings; equals, hashCode
 * and toString use both fields.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

class EntidadDeDatosReclamacion {
    @SerializedName("queja")
    private var queja: String? = null

    /**
     * equals compares this list by content and order, so the same addresses in another order make
     * two objects unequal.
     */
    @SerializedName("emails")
    private var emails: List<String>? = null

    fun toIndentedString(o: Any?): String {
        return o?.toString()?.replace("\n", "\n    ") ?: "null"
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj != null && javaClass == obj::class.java) {
            val reclamacion = obj as EntidadDeDatosReclamacion
            return queja == reclamacion.queja &&
                    emails == reclamacion.emails
        }
        return false
    }

    override fun hashCode(): Int {
        // Hashes the same two fields as equals, and the list hash also depends on element order.
        return Objects.hash(queja, emails)
    }

    override fun toString(): String {
        return "class EntidadDeDatosReclamacion {\n    queja: " + toIndentedString(queja) +
                "\n    emails: " + toIndentedString(emails) + "\n}"
    }
}
