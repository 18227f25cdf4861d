/*
 * Holds one device's data as Gson-mapped nullable private fields, including a loosely typed list
 * of zones and a nested ProgramaSemanal object. equals, hashCode and toString cover the same seven
 * fields in the same order, so any new field must go into all three. toString prints one labelled
 * line per field and uses toIndentedString to shift the nested program's multi-line text in under
 * its label.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName

import java.util.Objects

/**
 * Datos de un dispositivo.
 */

class EntidadDatosDispositivoVO() {
    @SerializedName("idDispositivo")
    private var idDispositivo: String? = null
    @SerializedName("idModulo")
    private var idModulo: String? = null
    @SerializedName("nombrePrograma")
    private var nombrePrograma: String? = null
    @SerializedName("idPrograma")
    private var idPrograma: String? = null
    @SerializedName("idProgramaSeleccionado")
    private var idProgramaSeleccionado: String? = null
    /**
     * Declared as List<Any?>, so Gson fills it with generic values (maps, lists, strings, numbers)
     * rather than a specific element type.
     */
    @SerializedName("zonas")
    private var zonas: List<Any?>? = null
    @SerializedName("programaSemanal")
    private var programaSemanal: ProgramaSemanal? = null


    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true;
        }
        if (o == null || o.javaClass != EntidadDatosDispositivoVO::class.java) {
            return false;
        }
        val entidadDatosDispositivoVO = o as EntidadDatosDispositivoVO
        // List equality compares elements in order with their own equals, and programaSemanal is
        // compared by its own equals, so the result depends on how that class defines equality.
        return ((this.idDispositivo == entidadDatosDispositivoVO.idDispositivo) && (this.idModulo == entidadDatosDispositivoVO.idModulo)
                && (this.nombrePrograma == entidadDatosDispositivoVO.nombrePrograma) &&
                (this.idPrograma == entidadDatosDispositivoVO.idPrograma) && (this.idProgramaSeleccionado == entidadDatosDispositivoVO.idProgramaSeleccionado)
                && (this.zonas == entidadDatosDispositivoVO.zonas)
                && (this.programaSemanal == entidadDatosDispositivoVO.programaSemanal))
    }

    override fun hashCode(): Int {
        return Objects.hash(idDispositivo, idModulo, nombrePrograma, idPrograma, idProgramaSeleccionado, zonas, programaSemanal)
    }

    override fun toString(): String {
        var sb = StringBuilder()
        sb.append("class EntidadDatosDispositivoVO {\n");
        sb.append("    idDispositivo: ").append(toIndentedString(idDispositivo)).append("\n");
        sb.append("    idModulo: ").append(toIndentedString(idModulo)).append("\n");
        sb.append("    nombrePrograma: ").append(toIndentedString(nombrePrograma)).append("\n");
        sb.append("    idPrograma: ").append(toIndentedString(idPrograma)).append("\n");
        sb.append("    idProgramaSeleccionado: ").append(toIndentedString(idProgramaSeleccionado)).append("\n");
        // A list prints in its bracketed form; if any element's text holds line breaks, those
        // lines get the extra four-space indent as well.
        sb.append("    zonas: ").append(toIndentedString(zonas)).append("\n");
        sb.append("    programaSemanal: ").append(toIndentedString(programaSemanal)).append("\n");
        sb.append("}");
        return sb.toString()
    }

    /**
     * Convierte un objeto a texto. Muestra "null" si es nulo.
     * Indenta con 4 espacios las líneas que siguen a la primera.
     */
    fun toIndentedString(obj: Any?) : String{
        return if(obj == null){
            "null"
        } else{
            obj.toString().replace("\n", "\n    ")
        }
    }
}
