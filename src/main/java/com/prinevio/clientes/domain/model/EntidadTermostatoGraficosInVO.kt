/*
 * Carries the parameters of a chart request between JSON and code: two date strings kept as raw
 * text, device and module identifiers, and a chart type enum. Gson maps each field by its
 * @SerializedName key. It converts the enum through TipoGraficaAdapter, so the JSON carries the
 * one-letter value. equals, hashCode and toString all cover the same five fields, so equal objects
 * always get equal hashes.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.util.Objects

class EntidadTermostatoGraficosInVO {
    /**
     * The dates are never parsed, so equality compares their text. The same day written in two
     * formats gives two unequal objects.
     */
    @SerializedName("fechaInicio")
    private var fechaInicio: String? = null

    @SerializedName("fechaFin")
    private var fechaFin: String? = null

    @SerializedName("idDispositivo")
    private var idDispositivo: String? = null

    @SerializedName("idModulo")
    private var idModulo: String? = null

    @SerializedName("tipoGrafica")
    private var tipoGrafica: TipoGrafica? = null

    /**
     * Tipo de gráfica: A, M, S o D.
     */
    @JsonAdapter(TipoGrafica.TipoGraficaAdapter::class)
    enum class TipoGrafica(val value: String) {
        A("A"),
        M("M"),
        S("S"),
        D("D");

        override fun toString(): String {
            return value
        }

        // Serializes the enum by its value string
        class TipoGraficaAdapter : TypeAdapter<TipoGrafica?>() {
            /**
             * A null constant writes a JSON null through the same call.
             */
            override fun write(out: JsonWriter, value: TipoGrafica?) {
                out.value(value?.value)
            }

            /**
             * Reads the next string and picks the constant whose value matches it. A string other
             * than A, M, S or D yields null rather than an error.
             */
            override fun read(reader: JsonReader): TipoGrafica? {
                val value = reader.nextString()
                return TipoGrafica.entries.firstOrNull { it.value == value }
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
        val entidadTermostatoGraficosInVO = o as EntidadTermostatoGraficosInVO
        return ((fechaInicio == entidadTermostatoGraficosInVO.fechaInicio)
                && (fechaFin == entidadTermostatoGraficosInVO.fechaFin)
                && (idDispositivo == entidadTermostatoGraficosInVO.idDispositivo)
                && (idModulo == entidadTermostatoGraficosInVO.idModulo)
                && (tipoGrafica == entidadTermostatoGraficosInVO.tipoGrafica))
    }

    override fun hashCode(): Int {
        return Objects.hash(fechaInicio, fechaFin, idDispositivo, idModulo, tipoGrafica)
    }

    override fun toString(): String {
        // toIndentedString leaves single-line values unchanged, so each field prints on one line
        // as name: value or as name: null.
        return ("class EntidadTermostatoGraficosInVO {\n"
                + "    fechaInicio: " + toIndentedString(fechaInicio) + "\n"
                + "    fechaFin: " + toIndentedString(fechaFin) + "\n"
                + "    idDispositivo: " + toIndentedString(idDispositivo) + "\n"
                + "    idModulo: " + toIndentedString(idModulo) + "\n"
                + "    tipoGrafica: " + toIndentedString(tipoGrafica) + "\n"
                + "}")
    }
}
