/*
 * Carries a default client code and contract code together with the client and contract lists they
 * are chosen from, all mapped from JSON by Gson. equals and hashCode cover the same four fields,
 * and toString prints each one on its own indented line.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

class EntidadDeDatosContratoPredeterminadoVO {
    @SerializedName("codClientePRE")
    var codClientePRE: String? = null

    @SerializedName("codContratoPRE")
    var codContratoPRE: String? = null

    /**
     * Typed elements let Gson build EntidadClienteListaVO objects, and equality of this list
     * relies on that class's own equals.
     */
    @SerializedName("listaClientes")
    var listaClientes: MutableList<EntidadClienteListaVO?>? = null

    /**
     * Untyped elements, so Gson stores contracts as generic maps and primitives rather than model
     * objects.
     */
    @SerializedName("listaContratos")
    var listaContratos: MutableList<Any?>? = null

    override

    fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val vo = other as EntidadDeDatosContratoPredeterminadoVO
        // Every field must match, with lists compared by contents and order; null only equals
        // null.
        return (
            codClientePRE == vo.codClientePRE &&
                codContratoPRE == vo.codContratoPRE &&
                listaClientes == vo.listaClientes && listaContratos == vo.listaContratos
            )
    }

    override

    fun hashCode(): Int {
        return Objects.hash(codClientePRE, codContratoPRE, listaClientes, listaContratos)
    }

    override fun toString(): String {
        return "class EntidadDeDatosContratoPredeterminadoVO {\n    codClientePRE: ${indentValue(codClientePRE)}\n" +
            "    codContratoPRE: ${indentValue(codContratoPRE)}\n" +
            "    listaClientes: ${indentValue(listaClientes)}\n" +
            "    listaContratos: ${indentValue(
                listaContratos,
            )}\n}"
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    fun indentValue(o: Any?): String {
        return if (o == null) {
            "null"
        } else o.toString().replace("\n", "\n    ")
    }
}
