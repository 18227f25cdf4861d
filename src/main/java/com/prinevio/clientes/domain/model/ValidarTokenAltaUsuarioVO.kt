/*
 * Holds 32 private fields bound from JSON by Gson via @SerializedName: identification codes, a
 * token and SMS code, personal and contact fields, two password fields, several flags and a second
 * set of name fields suffixed Tit. Most fields are nullable Strings; five flags are non-null
 * Booleans defaulting to false, and one field is a nested IdentificacionFields object. equals,
 * hashCode and toString each cover all 32 fields in matching order, printing through
 * toIndentedString. Nothing in the class sets a field after initialization, so values arrive only
 * through deserialization.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

/**
 * This is a final class with no accessors, so its fields are read only by reflection and by the
 * overrides below. Gson can use its implicit no-arg constructor, so the property initializers run
 * before JSON values are applied.
 */
class ValidarTokenAltaUsuarioVO {

    @SerializedName("codIdentificacion")
    private var codIdentificacion: String? = null

    @SerializedName("tipIdentificacion")
    private var tipIdentificacion: String? = null

    @SerializedName("token")
    private var token: String? = null

    @SerializedName("codValSMS")
    private var codValSMS: String? = null

    @SerializedName("aplicacion")
    private var aplicacion: String? = null

    /**
     * Kept as text rather than as a Boolean, so comparison is on the exact string received; for
     * example, "true" and "TRUE" differ.
     */
    @SerializedName("esTitular")
    private var esTitular: String? = null

    /**
     * The property name carries an is prefix while the JSON key stays esPersonaFisica; the
     * annotation is what maps one to the other, and the toString label uses the key. A missing key
     * leaves the initializer's false, so an absent key and an explicit false look the same.
     */
    @SerializedName("esPersonaFisica")
    private var isEsPersonaFisica: Boolean = false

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

    /**
     * The two password strings are held separately; this class never compares them with each
     * other, only field for field against another instance in equals.
     */
    @SerializedName("contrasena")
    private var contrasena: String? = null

    @SerializedName("contrasenaComp")
    private var contrasenaComp: String? = null

    /**
     * Like the other non-null flags, this stays false unless the JSON supplies a value. Hashing
     * uses the boxed Boolean, whose hash is 1231 for true and 1237 for false.
     */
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

    @SerializedName("importeFactura")
    private var importeFactura: String? = null

    @SerializedName("razonSocialTit")
    private var razonSocialTit: String? = null

    @SerializedName("cifTit")
    private var cifTit: String? = null

    /**
     * Nested object whose equality, hash and printing come from IdentificacionFields' own methods.
     * Its multi-line toString is re-indented under this field by toIndentedString.
     */
    @SerializedName("identificacionTit")
    private var identificacionTit: IdentificacionFields? = null

    @SerializedName("nombreTit")
    private var nombreTit: String? = null

    @SerializedName("apellido1Tit")
    private var apellido1Tit: String? = null

    @SerializedName("apellido2Tit")
    private var apellido2Tit: String? = null

    /**
     * Prints under the label ind16GDPR, which matches the JSON key rather than the property name.
     */
    @SerializedName("ind16GDPR")
    private var isInd16GDPR: Boolean = false

    @SerializedName("tipAcceso")
    private var tipAcceso: String? = null




    /**
     * A null prints as null; otherwise every newline in the value's text is followed by four
     * spaces, so "x\ny" becomes "x\n    y".
     */
    fun toIndentedString(o: Any?): String {
        return if (o == null) {
            "null"
        } else {
            o.toString().replace("\n", "\n    ")
        }
    }

    /**
     * Accepts only the exact runtime class, then compares all 32 fields with null-safe ==,
     * stopping at the first mismatch. The Boolean flags compare by value.
     */
    override fun equals(o: Any?): Boolean {

        if (this === o) {
            return true
        }
        if (o == null || ValidarTokenAltaUsuarioVO::class.java != o.javaClass) {
            return false
        }
        val validarTokenAltaUsuarioVO = o as ValidarTokenAltaUsuarioVO


        // Keep this field list in step with hashCode. A field in equals but not in hashCode still
        // keeps the contract, but a field in hashCode and not here lets equal objects hash
        // differently.
        return this.codIdentificacion == validarTokenAltaUsuarioVO.codIdentificacion &&
                this.tipIdentificacion == validarTokenAltaUsuarioVO.tipIdentificacion &&
                this.token == validarTokenAltaUsuarioVO.token &&
                this.codValSMS == validarTokenAltaUsuarioVO.codValSMS &&
                this.aplicacion == validarTokenAltaUsuarioVO.aplicacion &&
                this.esTitular == validarTokenAltaUsuarioVO.esTitular &&
                this.isEsPersonaFisica == validarTokenAltaUsuarioVO.isEsPersonaFisica &&
                this.nombre == validarTokenAltaUsuarioVO.nombre &&
                this.apellido1 == validarTokenAltaUsuarioVO.apellido1 &&
                this.apellido2 == validarTokenAltaUsuarioVO.apellido2 &&
                this.email == validarTokenAltaUsuarioVO.email &&
                this.codContrato == validarTokenAltaUsuarioVO.codContrato &&
                this.cuentaBancaria == validarTokenAltaUsuarioVO.cuentaBancaria &&
                this.contrasena == validarTokenAltaUsuarioVO.contrasena &&
                this.contrasenaComp == validarTokenAltaUsuarioVO.contrasenaComp &&
                this.isAceptoCondiciones == validarTokenAltaUsuarioVO.isAceptoCondiciones &&
                this.isSuscribirFE == validarTokenAltaUsuarioVO.isSuscribirFE &&
                this.isEmailProhibido == validarTokenAltaUsuarioVO.isEmailProhibido &&
                this.idiomaSel == validarTokenAltaUsuarioVO.idiomaSel &&
                this.codPaqWeb == validarTokenAltaUsuarioVO.codPaqWeb &&
                this.codPagDescr == validarTokenAltaUsuarioVO.codPagDescr &&
                this.prefijo == validarTokenAltaUsuarioVO.prefijo &&
                this.telefono == validarTokenAltaUsuarioVO.telefono &&
                this.importeFactura == validarTokenAltaUsuarioVO.importeFactura &&
                this.razonSocialTit == validarTokenAltaUsuarioVO.razonSocialTit &&
                this.cifTit == validarTokenAltaUsuarioVO.cifTit &&
                this.identificacionTit == validarTokenAltaUsuarioVO.identificacionTit &&
                this.nombreTit == validarTokenAltaUsuarioVO.nombreTit &&
                this.apellido1Tit == validarTokenAltaUsuarioVO.apellido1Tit &&
                this.apellido2Tit == validarTokenAltaUsuarioVO.apellido2Tit &&
                this.isInd16GDPR == validarTokenAltaUsuarioVO.isInd16GDPR &&
                this.tipAcceso == validarTokenAltaUsuarioVO.tipAcceso


    }

    /**
     * Objects.hash boxes the Boolean flags and folds the 32 values as 31*result + element hash in
     * this order, counting null as 0.
     */
    override fun hashCode(): Int {
        return Objects.hash(
                codIdentificacion,
                tipIdentificacion,
                token,
                codValSMS,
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
                tipAcceso
        )
    }

    /**
     * Prints one labelled line per field in declaration order, using JSON key names as labels
     * (esPersonaFisica for isEsPersonaFisica, for example), and closes with a brace.
     */
    override fun toString(): String {

        val sb = StringBuilder()
        sb.append("class ValidarTokenAltaUsuarioVO {\n")

        sb.append("    codIdentificacion: ")
            .append(toIndentedString(codIdentificacion)).append("\n")
        sb.append("    tipIdentificacion: ")
            .append(toIndentedString(tipIdentificacion)).append("\n")
        sb.append("    token: ").append(toIndentedString(token)).append("\n")
        sb.append("    codValSMS: ").append(toIndentedString(codValSMS)).append("\n")
        sb.append("    aplicacion: ").append(toIndentedString(aplicacion)).append("\n")
        sb.append("    esTitular: ").append(toIndentedString(esTitular)).append("\n")
        sb.append("    esPersonaFisica: ")
            .append(toIndentedString(isEsPersonaFisica)).append("\n")
        sb.append("    nombre: ").append(toIndentedString(nombre)).append("\n")
        sb.append("    apellido1: ").append(toIndentedString(apellido1)).append("\n")
        sb.append("    apellido2: ").append(toIndentedString(apellido2)).append("\n")
        sb.append("    email: ").append(toIndentedString(email)).append("\n")
        sb.append("    codContrato: ").append(toIndentedString(codContrato)).append("\n")
        sb.append("    cuentaBancaria: ")
            .append(toIndentedString(cuentaBancaria)).append("\n")
        sb.append("    contrasena: ").append(toIndentedString(contrasena)).append("\n")
        sb.append("    contrasenaComp: ")
            .append(toIndentedString(contrasenaComp)).append("\n")
        sb.append("    aceptoCondiciones: ")
            .append(toIndentedString(isAceptoCondiciones)).append("\n")
        sb.append("    suscribirFE: ").append(toIndentedString(isSuscribirFE)).append("\n")
        sb.append("    emailProhibido: ")
            .append(toIndentedString(isEmailProhibido)).append("\n")
        sb.append("    idiomaSel: ").append(toIndentedString(idiomaSel)).append("\n")
        sb.append("    codPaqWeb: ").append(toIndentedString(codPaqWeb)).append("\n")
        sb.append("    codPagDescr: ").append(toIndentedString(codPagDescr)).append("\n")
        sb.append("    prefijo: ").append(toIndentedString(prefijo)).append("\n")
        sb.append("    telefono: ").append(toIndentedString(telefono)).append("\n")
        sb.append("    importeFactura: ")
            .append(toIndentedString(importeFactura)).append("\n")
        sb.append("    razonSocialTit: ")
            .append(toIndentedString(razonSocialTit)).append("\n")
        sb.append("    cifTit: ").append(toIndentedString(cifTit)).append("\n")
        sb.append("    identificacionTit: ")
            .append(toIndentedString(identificacionTit)).append("\n")
        sb.append("    nombreTit: ").append(toIndentedString(nombreTit)).append("\n")
        sb.append("    apellido1Tit: ").append(toIndentedString(apellido1Tit)).append("\n")
        sb.append("    apellido2Tit: ").append(toIndentedString(apellido2Tit)).append("\n")
        sb.append("    ind16GDPR: ").append(toIndentedString(isInd16GDPR)).append("\n")
        sb.append("    tipAcceso: ").append(toIndentedString(tipAcceso)).append("\n")
        sb.append("}")
        return sb.toString()
    }


}
