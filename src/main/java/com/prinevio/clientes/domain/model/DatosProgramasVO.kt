/*
 * Holds one Gson-decoded payload naming a device, a module, a list of programs and the selected
 * program id, using the same pattern of private nullable properties that only equals, hashCode and
 * toString read. All three methods cover the same five properties in the same sequence.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName

class DatosProgramasVO {
    /**
     * Filled only from a JSON key literally named "additionalProperties"; by default Gson drops
     * unknown keys elsewhere in the payload rather than collecting them here.
     */
    @SerializedName("additionalProperties")
    private var additionalProperties: Map<String, Any>? = null

    @SerializedName("idDispositivo")
    private var idDispositivo: String? = null

    @SerializedName("idModulo")
    private var idModulo: String? = null

    @SerializedName("idProgramaSeleccionado")
    private var idProgramaSeleccionado: String? = null

    /**
     * With element type Any, Gson decodes each JSON object in this array into a map and each
     * number into a Double.
     */
    @SerializedName("programas")
    private var programas: List<Any>? = null

    /**
     * Indents the continuation lines of a value for the toString output.
     */
    fun toIndentedString(o: Any?): String {
        return o?.toString()?.replace("\n", "\n    ") ?: "null"
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj == null || javaClass != obj.javaClass) return false

        val other = obj as DatosProgramasVO
        return this.idDispositivo == other.idDispositivo &&
            this.idModulo == other.idModulo &&
            this.programas == other.programas &&
            this.idProgramaSeleccionado == other.idProgramaSeleccionado &&
            this.additionalProperties == other.additionalProperties
    }

    /**
     * With all five properties null, the Arrays.hashCode rule gives 31^5 = 28629151.
     */
    override fun hashCode(): Int {
        return arrayOf<Any?>(
            this.idDispositivo,
            this.idModulo,
            this.programas,
            this.idProgramaSeleccionado,
            this.additionalProperties
        ).contentHashCode()
    }

    /**
     * Nested program maps print through toIndentedString, so any multi-line text stays indented
     * under its label.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("class DatosProgramasVO {\n")
        
        sb.append("    idDispositivo: ").append(toIndentedString(idDispositivo)).append("\n")
        sb.append("    idModulo: ").append(toIndentedString(idModulo)).append("\n")
        sb.append("    programas: ").append(toIndentedString(programas)).append("\n")
        sb.append("    idProgramaSeleccionado: ").append(toIndentedString(idProgramaSeleccionado)).append("\n")
        sb.append("    additionalProperties: ").append(toIndentedString(additionalProperties)).append("\n")
        sb.append("}")
        return sb.toString()
    }


}
