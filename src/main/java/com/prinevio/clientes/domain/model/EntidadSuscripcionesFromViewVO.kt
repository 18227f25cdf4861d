/*
 * Gathers five Boolean flags, an email text, a client id and a list of untyped entries, all mapped
 * by Gson through the keys in @SerializedName. The flag properties start with is but their JSON
 * keys do not, so the annotation keeps the wire names. Every constructor parameter has a default,
 * so Kotlin also generates a no-argument constructor that Gson can use. With it, absent flags stay
 * false and an absent text or list stays null.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

data class EntidadSuscripcionesFromViewVO(

    @SerializedName("autorizo")
    private var isAutorizo: Boolean = false,
    @SerializedName("robinson")
    private var isRobinson: Boolean = false,
    @SerializedName("aceptoCondiciones")
    private var isAceptoCondiciones: Boolean = false,
    @SerializedName("suscTodosContratos")
    private var isSuscTodosContratos: Boolean = false,
    @SerializedName("emailTodosContratos")
    private var emailTodosContratos: String? = null,
    @SerializedName("idCliente")
    private var idCliente: String? = null,
    @SerializedName("checkNoAutorizo")
    private var isCheckNoAutorizo: Boolean = false,
    @SerializedName("contratos")
    private var contratos: List<Any>? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as EntidadSuscripcionesFromViewVO

        // The list is compared element by element in order, so the same entries in another order
        // make the objects unequal.
        return isAutorizo == other.isAutorizo &&
                isRobinson == other.isRobinson &&
                isAceptoCondiciones == other.isAceptoCondiciones &&
                isSuscTodosContratos == other.isSuscTodosContratos &&
                emailTodosContratos == other.emailTodosContratos &&
                idCliente == other.idCliente &&
                isCheckNoAutorizo == other.isCheckNoAutorizo &&
                contratos == other.contratos
    }

    override fun hashCode(): Int {
        // The Booleans are boxed for Objects.hash, and the list contributes its own element-based
        // hash.
        return Objects.hash(
            isAutorizo, isRobinson, isAceptoCondiciones, isSuscTodosContratos,
            emailTodosContratos, idCliente, isCheckNoAutorizo, contratos
        )
    }

    override fun toString(): String {
        // The labels use the JSON key names rather than the is-prefixed property names.
        return "class EntidadSuscripcionesFromViewVO {\n" +
                "    autorizo: ${indentLines(isAutorizo)}\n" +
                "    robinson: ${indentLines(isRobinson)}\n" +
                "    aceptoCondiciones: ${indentLines(isAceptoCondiciones)}\n" +
                "    suscTodosContratos: ${indentLines(isSuscTodosContratos)}\n" +
                "    emailTodosContratos: ${indentLines(emailTodosContratos)}\n" +
                "    idCliente: ${indentLines(idCliente)}\n" +
                "    checkNoAutorizo: ${indentLines(isCheckNoAutorizo)}\n" +
                "    contratos: ${indentLines(contratos)}\n" +
                "}"
    }
    fun indentLines(value: Any?): String {
        return (value?.toString() ?: "null").replace("\n", "\n    ")
    }
}
