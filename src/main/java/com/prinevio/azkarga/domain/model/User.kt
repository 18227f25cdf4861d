/*
 * Holds a customer's profile and consent flags as a mutable, serializable bean, and derives
 * display text from the name fields.
 */
package com.prinevio.azkarga.domain.model

import java.io.Serializable
import java.util.Locale

open class User : Serializable {

    var idCliente: String? = null
    /**
     * Must be assigned before it is read, or access throws UninitializedPropertyAccessException.
     */
    lateinit var avatar: ByteArray
    var email: String? = null
    var name: String? = null
    var firstSurname: String? = null
    var secondSurname: String? = null
    var address: String? = null
    var expeditionCountry: String? = null
    var identification: String? = null
    var identificationType: IdentificationType = IdentificationType.UNKNOWN
    var allowToPrinevio: Boolean? = null
    var allowToPrinevioUtil: Boolean? = null
    var noPerComer: Boolean? = null
    var noComComer: Boolean? = null
    var activeAutoTop: Boolean? = null

    /**
     * Null parts print as the text null, so a missing second surname ends the result in " null".
     */
    fun getFullName(): String {
        return "$name $firstSurname $secondSurname"
    }

    fun getNameInitial(): String {
        // Returns empty for a null or empty name, otherwise the first character uppercased in the
        // default locale, so "maria" gives "M".
        return if (name == null || "".equals(name, ignoreCase = true)) {
            ""
        } else {
            name?.substring(0, 1)?.uppercase(Locale.getDefault()).toString()
        }
    }
}
