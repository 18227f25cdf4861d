/*
 * Holds nine Gson-mapped nullable fields, one of which, esPrivado, is the nested YesNo enum rather
 * than a string. YesNo brings its own TypeAdapter, bound by @JsonAdapter on the enum, so that flag
 * travels in JSON as the plain text S or N. equals, hashCode and toString all use the same nine
 * fields in the same order.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import java.io.IOException
import java.util.Objects

/**
 * Entidad de cup1Click.
 */

class EntidadDeCUPSoneClickVO {

    @SerializedName("indHoneypot")
    private var indHoneypot: String? = null
    @SerializedName("cupsEntrada")
    private var cupsEntrada: String? = null
    @SerializedName("idDireccion")
    private var idDireccion: String? = null
    /**
     * Read and written through YesNoTypeAdapter; any JSON text other than exactly S or N leaves it
     * null.
     */
    @SerializedName("esPrivado")
    private var esPrivado: YesNo? = null
    @SerializedName("codPaqueteWeb")
    private var codPaqueteWeb: String? = null
    @SerializedName("horDesdeTramo")
    private var horDesdeTramo: String? = null
    @SerializedName("horHastaTramo")
    private var horHastaTramo: String? = null
    @SerializedName("codPS")
    private var codPS: String? = null
    @SerializedName("indDesdeOpt")
    private var indDesdeOpt: String? = null


    override fun equals(o: Any?): Boolean {
       
        if (this === o) {
            return true;
        } else if (o == null || o.javaClass != EntidadDeCUPSoneClickVO::class.java) {
            return false;
        } else {
            val entidadDeCUPSoneClickVO = o  as EntidadDeCUPSoneClickVO
            // esPrivado compares enum constants, which are single instances, so S matches only S;
            // the other fields are null-safe String comparisons.
            return ((this.indHoneypot == entidadDeCUPSoneClickVO.indHoneypot) && (this.cupsEntrada == entidadDeCUPSoneClickVO.cupsEntrada) &&
                    (this.idDireccion == entidadDeCUPSoneClickVO.idDireccion) && (this.esPrivado == entidadDeCUPSoneClickVO.esPrivado)
                    && (this.codPaqueteWeb == entidadDeCUPSoneClickVO.codPaqueteWeb) && (this.horDesdeTramo == entidadDeCUPSoneClickVO.horDesdeTramo) &&
                    (this.horHastaTramo == entidadDeCUPSoneClickVO.horHastaTramo) && (this.codPS == entidadDeCUPSoneClickVO.codPS) && (this.indDesdeOpt == entidadDeCUPSoneClickVO.indDesdeOpt))
        }
    }

    override fun hashCode(): Int {
        return Objects.hash(indHoneypot, cupsEntrada, idDireccion, esPrivado,
            codPaqueteWeb, horDesdeTramo, horHastaTramo, codPS, indDesdeOpt)
    }

    override fun toString(): String {
        val sb: StringBuilder = StringBuilder()
        sb.append("class EntidadDeCUPSoneClickVO {\n");
        sb.append("    indHoneypot: ").append(toIndentedString(indHoneypot)).append("\n");
        sb.append("    cupsEntrada: ").append(toIndentedString(cupsEntrada)).append("\n");
        sb.append("    idDireccion: ").append(toIndentedString(idDireccion)).append("\n");
        // YesNo.toString returns its value, so this prints S or N, or null when unset.
        sb.append("    esPrivado: ").append(toIndentedString(esPrivado)).append("\n");
        sb.append("    codPaqueteWeb: ").append(toIndentedString(codPaqueteWeb)).append("\n");
        sb.append("    horDesdeTramo: ").append(toIndentedString(horDesdeTramo)).append("\n");
        sb.append("    horHastaTramo: ").append(toIndentedString(horHastaTramo)).append("\n");
        sb.append("    codPS: ").append(toIndentedString(codPS)).append("\n");
        sb.append("    indDesdeOpt: ").append(toIndentedString(indDesdeOpt)).append("\n");
        sb.append("}");
        return sb.toString()
    }

    /**
     * Convierte un objeto a texto. Muestra "null" si es nulo.
     * Indenta con 4 espacios las líneas que siguen a la primera.
     */
    fun toIndentedString(obj: Any?): String  {
        return if (obj == null) {
            "null"
        } else obj.toString().replace("\n", "\n    ");
    }

    @JsonAdapter(EntidadDeCUPSoneClickVO.YesNo.YesNoTypeAdapter::class)
    enum class YesNo(val value: String){
        S("S"),
        N("N");

        override fun toString(): String {
            return value
        }

        class YesNoTypeAdapter : TypeAdapter<YesNo>() {

            @Throws(IOException::class)
            override fun write(jsonWriter: JsonWriter, yesNo: YesNo?) {
                // A null constant is written as JSON null, since JsonWriter.value with a null
                // String writes null; otherwise the one-letter value is written.
                jsonWriter.value(yesNo?.value)
            }

            @Throws(IOException::class)
            override fun read(jsonReader: JsonReader): YesNo? {
                // nextString also accepts a JSON number and returns its text, but throws on other
                // tokens such as a boolean or an object.
                val value = jsonReader.nextString()
                // Matching is exact and case-sensitive: "S" gives S, while "s" or "X" gives null
                // instead of an error.
                return YesNo.values().firstOrNull { it.value == value }
            }

        }

        companion object
    }
}
