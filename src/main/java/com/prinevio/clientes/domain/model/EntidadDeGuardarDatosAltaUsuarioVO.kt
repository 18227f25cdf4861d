/*
 * Holds thirty JSON-mapped values: identification, name, contact, contract, password and holder
 * fields, plus several boolean flags. Each private field is bound to a JSON key by
 * @SerializedName. The class declares no accessors, so the fields are read and written by
 * reflection, as Gson does when it maps JSON to and from the object. equals, hashCode and toString
 * each walk the same thirty fields in the same order. toString passes each value through
 * toIndentedString so that a nested object's multi-line output stays aligned under its label.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

class EntidadDeGuardarDatosAltaUsuarioVO {
    @SerializedName("codIdentificacion")
    private var codIdentificacion: String? = null

    @SerializedName("tipIdentificacion")
    private var tipIdentificacion: String? = null

    @SerializedName("aplicacion")
    private var aplicacion: String? = null

    /**
     * Kept as a String rather than a Boolean like the flags below, so equals compares its text and
     * values such as "true" and "TRUE" stay distinct.
     */
    @SerializedName("esTitular")
    private var esTitular: String? = null

    /**
     * The property name carries an is- prefix, but the JSON key and the toString label do not. As
     * a non-null Boolean initialised to false, it stays false when the JSON leaves the key out,
     * rather than becoming null like the String fields.
     */
    @SerializedName("esPersonaFisica")
    private var isEsPersonaFisica = false

    @SerializedName("nombre")
    private var nombre: String? = null

    @SerializedName("apellido1")
    private var apellido1: String? = null

    @SerializedName("apellido2")
    private var apellido2: String? = null

    @SerializedName("email")
    private var email: String? = null

    @SerializedName("codContrato")
    private var codContrato: String? = null

    @SerializedName("cuentaBancaria")
    private var cuentaBancaria: String? = null

    @SerializedName("contrasena")
    private var contrasena: String? = null

    @SerializedName("contrasenaComp")
    private var contrasenaComp: String? = null

    @SerializedName("aceptoCondiciones")
    private var isAceptoCondiciones: Boolean = false

    @SerializedName("suscribirFE")
    private var isSuscribirFE: Boolean = false

    @SerializedName("emailProhibido")
    private var isEmailProhibido: Boolean = false

    @SerializedName("idiomaSel")
    private var idiomaSel: String? = null

    @SerializedName("codPaqWeb")
    private var codPaqWeb: String? = null

    @SerializedName("codPagDescr")
    private var codPagDescr: String? = null

    @SerializedName("prefijo")
    private var prefijo: String? = null

    @SerializedName("telefono")
    private var telefono: String? = null

    /**
     * An amount held as text, so equals and hashCode treat "10" and "10.00" as different values;
     * parse it before doing arithmetic.
     */
    @SerializedName("importeFactura")
    private var importeFactura: String? = null

    @SerializedName("razonSocialTit")
    private var razonSocialTit: String? = null

    @SerializedName("cifTit")
    private var cifTit: String? = null

    /**
     * The only nested object among the fields: for this value, equals, hashCode and toString
     * delegate to IdentificacionFields' own equals, hashCode and toString, so those definitions
     * shape this class's results.
     */
    @SerializedName("identificacionTit")
    private var identificacionTit: IdentificacionFields? = null

    @SerializedName("nombreTit")
    private var nombreTit: String? = null

    @SerializedName("apellido1Tit")
    private var apellido1Tit: String? = null

    @SerializedName("apellido2Tit")
    private var apellido2Tit: String? = null

    @SerializedName("ind16GDPR")
    private var isInd16GDPR = false

    @SerializedName("refcontrato")
    private var refcontrato: String? = null

    /**
     * Identity short-circuits first. The javaClass check then rejects null and other types, and
     * since Kotlin classes are final by default it accepts only instances of this exact class.
     * Fields are compared with Kotlin ==, which is null-safe: two nulls are equal, a null and a
     * value are not.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other == null || this.javaClass != other.javaClass) {
            false
        } else {
            // The cast cannot fail after the class check. The && chain stops at the first
            // mismatch, so field order changes only the cost. hashCode must use no field that this
            // chain skips, or equal objects could hash differently.
            val entidadDeGuardarDatosAltaUsuarioVO = other as EntidadDeGuardarDatosAltaUsuarioVO
            (this.codIdentificacion == entidadDeGuardarDatosAltaUsuarioVO.codIdentificacion && this.tipIdentificacion == entidadDeGuardarDatosAltaUsuarioVO.tipIdentificacion && this.aplicacion == entidadDeGuardarDatosAltaUsuarioVO.aplicacion && this.esTitular == entidadDeGuardarDatosAltaUsuarioVO.esTitular && this.isEsPersonaFisica == entidadDeGuardarDatosAltaUsuarioVO.isEsPersonaFisica && this.nombre == entidadDeGuardarDatosAltaUsuarioVO.nombre && this.apellido1 == entidadDeGuardarDatosAltaUsuarioVO.apellido1 && this.apellido2 == entidadDeGuardarDatosAltaUsuarioVO.apellido2 && this.email == entidadDeGuardarDatosAltaUsuarioVO.email && this.codContrato == entidadDeGuardarDatosAltaUsuarioVO.codContrato && this.cuentaBancaria == entidadDeGuardarDatosAltaUsuarioVO.cuentaBancaria && this.contrasena == entidadDeGuardarDatosAltaUsuarioVO.contrasena && this.contrasenaComp == entidadDeGuardarDatosAltaUsuarioVO.contrasenaComp && this.isAceptoCondiciones == entidadDeGuardarDatosAltaUsuarioVO.isAceptoCondiciones && this.isSuscribirFE == entidadDeGuardarDatosAltaUsuarioVO.isSuscribirFE && this.isEmailProhibido == entidadDeGuardarDatosAltaUsuarioVO.isEmailProhibido && this.idiomaSel == entidadDeGuardarDatosAltaUsuarioVO.idiomaSel && this.codPaqWeb == entidadDeGuardarDatosAltaUsuarioVO.codPaqWeb && this.codPagDescr == entidadDeGuardarDatosAltaUsuarioVO.codPagDescr && this.prefijo == entidadDeGuardarDatosAltaUsuarioVO.prefijo && this.telefono == entidadDeGuardarDatosAltaUsuarioVO.telefono && this.importeFactura == entidadDeGuardarDatosAltaUsuarioVO.importeFactura && this.razonSocialTit == entidadDeGuardarDatosAltaUsuarioVO.razonSocialTit && this.cifTit == entidadDeGuardarDatosAltaUsuarioVO.cifTit && this.identificacionTit == entidadDeGuardarDatosAltaUsuarioVO.identificacionTit && this.nombreTit == entidadDeGuardarDatosAltaUsuarioVO.nombreTit && this.apellido1Tit == entidadDeGuardarDatosAltaUsuarioVO.apellido1Tit && this.apellido2Tit == entidadDeGuardarDatosAltaUsuarioVO.apellido2Tit && this.isInd16GDPR == entidadDeGuardarDatosAltaUsuarioVO.isInd16GDPR && this.refcontrato == entidadDeGuardarDatosAltaUsuarioVO.refcontrato)
        }
    }

    /**
     * Objects.hash puts the thirty values in an array, boxing the booleans, and folds them as
     * result = 31 * result + element hash starting from 1, with each null counting as 0. It hashes
     * the same fields that equals compares.
     */
    override fun hashCode(): Int {
        return Objects.hash(
            codIdentificacion,
            tipIdentificacion,
            aplicacion,
            esTitular,
            isEsPersonaFisica,
            nombre,
            apellido1,
            apellido2,
            email,
            codContrato,
            cuentaBancaria,
            contrasena,
            contrasenaComp,
            isAceptoCondiciones,
            isSuscribirFE,
            isEmailProhibido,
            idiomaSel,
            codPaqWeb,
            codPagDescr,
            prefijo,
            telefono,
            importeFactura,
            razonSocialTit,
            cifTit,
            identificacionTit,
            nombreTit,
            apellido1Tit,
            apellido2Tit,
            isInd16GDPR,
            refcontrato
        )
    }

    /**
     * Emits one "    label: value" line per field, with labels matching the JSON keys rather than
     * the property names, then closes with "}" and no trailing newline. On a new instance a String
     * line reads "    nombre: null" and a flag line reads "    suscribirFE: false".
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("class EntidadDeGuardarDatosAltaUsuarioVO {\n")
        sb.append("    codIdentificacion: ").append(toIndentedString(codIdentificacion)).append("\n")
        sb.append("    tipIdentificacion: ").append(toIndentedString(tipIdentificacion)).append("\n")
        sb.append("    aplicacion: ").append(toIndentedString(aplicacion)).append("\n")
        sb.append("    esTitular: ").append(toIndentedString(esTitular)).append("\n")
        sb.append("    esPersonaFisica: ").append(toIndentedString(isEsPersonaFisica)).append("\n")
        sb.append("    nombre: ").append(toIndentedString(nombre)).append("\n")
        sb.append("    apellido1: ").append(toIndentedString(apellido1)).append("\n")
        sb.append("    apellido2: ").append(toIndentedString(apellido2)).append("\n")
        sb.append("    email: ").append(toIndentedString(email)).append("\n")
        sb.append("    codContrato: ").append(toIndentedString(codContrato)).append("\n")
        sb.append("    cuentaBancaria: ").append(toIndentedString(cuentaBancaria)).append("\n")
        sb.append("    contrasena: ").append(toIndentedString(contrasena)).append("\n")
        sb.append("    contrasenaComp: ").append(toIndentedString(contrasenaComp)).append("\n")
        sb.append("    aceptoCondiciones: ").append(toIndentedString(isAceptoCondiciones)).append("\n")
        sb.append("    suscribirFE: ").append(toIndentedString(isSuscribirFE)).append("\n")
        sb.append("    emailProhibido: ").append(toIndentedString(isEmailProhibido)).append("\n")
        sb.append("    idiomaSel: ").append(toIndentedString(idiomaSel)).append("\n")
        sb.append("    codPaqWeb: ").append(toIndentedString(codPaqWeb)).append("\n")
        sb.append("    codPagDescr: ").append(toIndentedString(codPagDescr)).append("\n")
        sb.append("    prefijo: ").append(toIndentedString(prefijo)).append("\n")
        sb.append("    telefono: ").append(toIndentedString(telefono)).append("\n")
        sb.append("    importeFactura: ").append(toIndentedString(importeFactura)).append("\n")
        sb.append("    razonSocialTit: ").append(toIndentedString(razonSocialTit)).append("\n")
        sb.append("    cifTit: ").append(toIndentedString(cifTit)).append("\n")
        // Nested multi-line output is re-indented: a value whose toString is "class X {\n    a:
        // 1\n}" lands as "    identificacionTit: class X {\n        a: 1\n    }", keeping the
        // inner block under its label.
        sb.append("    identificacionTit: ").append(toIndentedString(identificacionTit)).append("\n")
        sb.append("    nombreTit: ").append(toIndentedString(nombreTit)).append("\n")
        sb.append("    apellido1Tit: ").append(toIndentedString(apellido1Tit)).append("\n")
        sb.append("    apellido2Tit: ").append(toIndentedString(apellido2Tit)).append("\n")
        sb.append("    ind16GDPR: ").append(toIndentedString(isInd16GDPR)).append("\n")
        sb.append("    refcontrato: ").append(toIndentedString(refcontrato)).append("\n")
        sb.append("}")
        return sb.toString()
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    fun toIndentedString(`object`: Any?): String {
        // Null becomes the text "null". Otherwise four spaces are inserted after every newline of
        // the value's toString, so the first line stays beside the label and the following lines
        // shift right. Example: "a\nb" becomes "a\n    b".
        return `object`?.toString()?.replace("\n", "\n    ") ?: "null"
    }
}
