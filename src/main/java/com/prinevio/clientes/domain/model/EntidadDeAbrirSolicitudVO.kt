/*
 * Carries eleven optional values for a request, as nullable private fields that Gson maps by their
 * @SerializedName keys. A JSON body missing a key leaves that field at its null initializer.
 * equals, hashCode and toString all cover the same eleven fields in the same order; a field added
 * to one must go into the others, or equal objects could hash differently.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName

import java.util.Objects

/**
 * Datos asociados a una solicitud.
 */

class EntidadDeAbrirSolicitudVO() {
    @SerializedName("codigoContrato")
    private var codigoContrato: String? = null
    @SerializedName("subTipoSolicitud")
    private var subTipoSolicitud: String? = null
    @SerializedName("telefonoContacto")
    private var telefonoContacto: String? = null
    @SerializedName("personaContacto")
    private var personaContacto: String? = null
    @SerializedName("horario")
    private var horario: String? = null
    @SerializedName("observacionesSolicitud")
    private var observacionesSolicitud: String? = null
    @SerializedName("tipoAveria")
    private var tipoAveria: String? = null
    @SerializedName("tipoVisita")
    private var tipoVisita: String? = null
    /**
     * A nullable Int, so an absent key leaves null, which equals and hashCode treat as a distinct
     * value from any number.
     */
    @SerializedName("idMarcaCaldera")
    private var idMarcaCaldera: Int? = null
    @SerializedName("modeloCaldera")
    private var modeloCaldera: String? = null
    @SerializedName("mailTo")
    private var mailTo: String? = null



    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true;
        }
        // The exact-class test means an instance of a subclass never compares equal, even with
        // identical field values.
        if (o == null || o.javaClass != EntidadDeAbrirSolicitudVO::class.java) {
            return false;
        }
        val entidadDeAbrirSolicitudVO = o as EntidadDeAbrirSolicitudVO
        // Each comparison is null-safe, and the && chain stops at the first field that differs;
        // String fields compare by content and are case-sensitive.
        return ((this.codigoContrato == entidadDeAbrirSolicitudVO.codigoContrato) && (this.subTipoSolicitud == entidadDeAbrirSolicitudVO.subTipoSolicitud)
                && (this.telefonoContacto == entidadDeAbrirSolicitudVO.telefonoContacto) && (this.personaContacto == entidadDeAbrirSolicitudVO.personaContacto)
                && (this.horario == entidadDeAbrirSolicitudVO.horario) && (this.observacionesSolicitud == entidadDeAbrirSolicitudVO.observacionesSolicitud)
                && (this.tipoAveria == entidadDeAbrirSolicitudVO.tipoAveria) && (this.tipoVisita == entidadDeAbrirSolicitudVO.tipoVisita)
                && (this.idMarcaCaldera == entidadDeAbrirSolicitudVO.idMarcaCaldera) && (this.modeloCaldera == entidadDeAbrirSolicitudVO.modeloCaldera)
                && (this.mailTo == entidadDeAbrirSolicitudVO.mailTo))
    }

    override fun hashCode(): Int {
        // Uses the same eleven fields equals compares, so equal objects always hash alike; because
        // each step multiplies by 31, the same text in telefonoContacto or in personaContacto
        // gives different hashes.
        return Objects.hash(codigoContrato, subTipoSolicitud, telefonoContacto, personaContacto, horario, observacionesSolicitud,
            tipoAveria,
            tipoVisita, idMarcaCaldera, modeloCaldera, mailTo)
    }

    override fun toString(): String {
        var sb = StringBuilder()
        sb.append("class EntidadDeAbrirSolicitudVO {\n");
        sb.append("    codigoContrato: ").append(toIndentedString(codigoContrato)).append("\n");
        sb.append("    subTipoSolicitud: ").append(toIndentedString(subTipoSolicitud)).append("\n");
        sb.append("    telefonoContacto: ").append(toIndentedString(telefonoContacto)).append("\n");
        sb.append("    personaContacto: ").append(toIndentedString(personaContacto)).append("\n");
        sb.append("    horario: ").append(toIndentedString(horario)).append("\n");
        sb.append("    observacionesSolicitud: ").append(toIndentedString(observacionesSolicitud)).append("\n");
        sb.append("    tipoAveria: ").append(toIndentedString(tipoAveria)).append("\n");
        sb.append("    tipoVisita: ").append(toIndentedString(tipoVisita)).append("\n");
        sb.append("    idMarcaCaldera: ").append(toIndentedString(idMarcaCaldera)).append("\n");
        sb.append("    modeloCaldera: ").append(toIndentedString(modeloCaldera)).append("\n");
        sb.append("    mailTo: ").append(toIndentedString(mailTo)).append("\n");
        sb.append("}");
        return sb.toString()
    }

    /**
     * Convierte un objeto a texto. Muestra "null" si es nulo.
     * Indenta con 4 espacios las líneas que siguen a la primera.
     */
    fun toIndentedString(obj: Any?) : String{
        // Numbers such as idMarcaCaldera print via their own toString, e.g. 7 as "7"; only values
        // whose text contains \n are altered.
        return if(obj == null){
            "null"
        } else{
            obj.toString().replace("\n", "\n    ")
        }
    }
}
