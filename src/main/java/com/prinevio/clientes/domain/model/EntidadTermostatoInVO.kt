package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

/**
 * Request body that carries only a device id.
 */
class EntidadTermostatoInVO {
    @SerializedName("idDispositivo")
    private var idDispositivo: String? = null
    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o == null || javaClass != o.javaClass) {
            return false
        }
        val entidadTermostatoInVO = o as EntidadTermostatoInVO
        return idDispositivo == entidadTermostatoInVO.idDispositivo
    }

    override fun hashCode(): Int {
        // A single field is hashed through a one-element array. A null idDispositivo gives 31;
        // otherwise the hash is 31 plus its hashCode.
        return Objects.hash(idDispositivo)
    }

    override fun toString(): String {
        return (
            "class EntidadTermostatoInVO {\n"
                + "    idDispositivo: "
                + toIndentedString(idDispositivo) + "\n"
                + "}"
            )
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line). A null object gives "null".
     */
    fun toIndentedString(o: Any?): String {
        return o?.toString()?.replace("\n", "\n    ") ?: "null"
    }
}
