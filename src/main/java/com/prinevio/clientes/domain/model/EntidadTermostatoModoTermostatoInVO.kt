/*
 * Describes a thermostat mode change for JSON exchange: the mode, the device and module it applies
 * to, a float temperature and a long time value. Gson maps each field by its @SerializedName key.
 * The ModoTermostato enum goes through its own adapter, so the JSON holds the lowercase value
 * rather than the constant name. equals and hashCode cover all five fields in the same order, and
 * toString prints them through toIndentedString.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.util.Objects

class EntidadTermostatoModoTermostatoInVO {
    @SerializedName("modoDispositivo")
    private var modoDispositivo: ModoTermostato? = null

    @SerializedName("idDispositivo")
    private var idDispositivo: String? = null

    @SerializedName("idModulo")
    private var idModulo: String? = null

    /**
     * The numeric fields are nullable boxes, so an absent key leaves them null rather than zero.
     */
    @SerializedName("tempModoDispositivo")
    private var tempModoDispositivo: Float? = null

    @SerializedName("tiempoModoDispositivo")
    private var tiempoModoDispositivo: Long? = null

    /**
     * modo del termostato
     */
    @JsonAdapter(ModoTermostato.ModoTermostatoAdapter::class)
    enum class ModoTermostato(val value: String) {
        /**
         * Each constant's JSON value differs from its Kotlin name: PROGRAMA travels as program and
         * ANTI_HIELO as hg. Renaming a constant leaves the JSON unchanged, but changing a value
         * string changes what is sent and accepted.
         */
        MANUAL("manual"),
        PROGRAMA("program"),
        AUSENTE("away"),
        ANTI_HIELO("hg"),
        OFF("off"),;

        /**
         * Because this returns the value, the object's toString shows modoDispositivo: program and
         * not PROGRAMA.
         */
        override fun toString(): String {
            return value
        }

        // Serializes the enum by its value string
        class ModoTermostatoAdapter : TypeAdapter<ModoTermostato?>() {
            override fun write(out: JsonWriter, value: ModoTermostato?) {
                out.value(value?.value)
            }

            override fun read(reader: JsonReader): ModoTermostato? {
                val value = reader.nextString()
                // Matching is exact and case-sensitive. away gives AUSENTE, while Away or any
                // other unlisted string gives null instead of throwing.
                return ModoTermostato.entries.firstOrNull { it.value == value }
            }
        }

        companion object
    }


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
        val entidadTermostatoModoTermostatoInVO = o as EntidadTermostatoModoTermostatoInVO
        return ((modoDispositivo == entidadTermostatoModoTermostatoInVO.modoDispositivo)
                && (idDispositivo == entidadTermostatoModoTermostatoInVO.idDispositivo)
                && (idModulo == entidadTermostatoModoTermostatoInVO.idModulo)
                && (tempModoDispositivo == entidadTermostatoModoTermostatoInVO.tempModoDispositivo)
                && (tiempoModoDispositivo == entidadTermostatoModoTermostatoInVO.tiempoModoDispositivo))
    }

    override fun hashCode(): Int {
        return Objects.hash(modoDispositivo, idDispositivo, idModulo, tempModoDispositivo, tiempoModoDispositivo)
    }

    override fun toString(): String {
        return ("class EntidadTermostatoModoTermostatoInVO {\n"
                + "    modoDispositivo: " + toIndentedString(modoDispositivo) + "\n"
                + "    idDispositivo: " + toIndentedString(idDispositivo) + "\n"
                + "    idModulo: " + toIndentedString(idModulo) + "\n"
                + "    tempModoDispositivo: " + toIndentedString(tempModoDispositivo) + "\n"
                + "    tiempoModoDispositivo: " + toIndentedString(tiempoModoDispositivo) + "\n"
                + "}")
    }
}
