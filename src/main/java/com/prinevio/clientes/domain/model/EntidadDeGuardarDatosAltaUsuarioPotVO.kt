/*
 * Holds a JSON payload of eight nullable strings and two Booleans, mapped by Gson through
 * SerializedName. The two Boolean fields default to false rather than null, so a payload without
 * those keys still yields false. toString prints every field, and equals and hashCode both cover
 * all ten.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

class EntidadDeGuardarDatosAltaUsuarioPotVO {
    @SerializedName("aplicacion")
    private var aplicacion: String? = null

    @SerializedName("esTitular")
    private var esTitular: String? = null

    @SerializedName("email")
    private var email: String? = null

    @SerializedName("contrasena")
    private var contrasena: String? = null

    @SerializedName("contrasenaComp")
    private var contrasenaComp: String? = null

    /**
     * A non-null Boolean set to false. When Gson builds the object through the no-arg constructor,
     * a missing key leaves it false, and a JSON null does not overwrite a primitive field, so it
     * also stays false.
     */
    @SerializedName("aceptoCondiciones")
    private var aceptoCondiciones: Boolean = false

    @SerializedName("idiomaSel")
    private var idiomaSel: String? = null

    @SerializedName("codPaqWeb")
    private var codPaqWeb: String? = null

    @SerializedName("codPagDescr")
    private var codPagDescr: String? = null

    @SerializedName("emailProhibido")
    private var emailProhibido: Boolean = false

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("class EntidadDeGuardarDatosAltaUsuarioPotVO {\n")
        sb.append("    aplicacion: ").append(indentValue(aplicacion)).append("\n")
        sb.append("    esTitular: ").append(indentValue(esTitular)).append("\n")
        sb.append("    email: ").append(indentValue(email)).append("\n")
        sb.append("    contrasena: ").append(indentValue(contrasena)).append("\n")
        sb.append("    contrasenaComp: ").append(indentValue(contrasenaComp)).append("\n")
        // Booleans go through indentValue like the strings and always print as true or false,
        // never null.
        sb.append("    aceptoCondiciones: ").append(indentValue(aceptoCondiciones)).append("\n")
        sb.append("    idiomaSel: ").append(indentValue(idiomaSel)).append("\n")
        sb.append("    codPaqWeb: ").append(indentValue(codPaqWeb)).append("\n")
        sb.append("    codPagDescr: ").append(indentValue(codPagDescr)).append("\n")
        sb.append("    emailProhibido: ").append(indentValue(emailProhibido)).append("\n")
        sb.append("}")
        return sb.toString()
    }

    fun indentValue(value: Any?): String {
        return value?.toString()?.replace("\n", "\n    ") ?: "null"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as EntidadDeGuardarDatosAltaUsuarioPotVO

        if (aplicacion != other.aplicacion) return false
        if (esTitular != other.esTitular) return false
        if (email != other.email) return false
        if (contrasena != other.contrasena) return false
        if (contrasenaComp != other.contrasenaComp) return false
        // Booleans are compared by value, so an explicit false and an absent key cannot be told
        // apart here.
        if (aceptoCondiciones != other.aceptoCondiciones) return false
        if (idiomaSel != other.idiomaSel) return false
        if (codPaqWeb != other.codPaqWeb) return false
        if (codPagDescr != other.codPagDescr) return false
        if (emailProhibido != other.emailProhibido) return false
        return true
    }

    override fun hashCode(): Int {
        // Objects.hash boxes the two Booleans, whose hashes are 1231 for true and 1237 for false,
        // and mixes them with the eight string hashes in this order.
        return Objects.hash(
                aplicacion,
                esTitular,
                email,
                contrasena,
                contrasenaComp,
                aceptoCondiciones,
                idiomaSel,
                codPaqWeb,
                codPagDescr,
                emailProhibido
                          )
    }
}
