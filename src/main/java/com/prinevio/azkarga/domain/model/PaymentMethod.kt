/*
 * Serializable card payment record; the constructors fill the four main fields, only the alias, or
 * nothing, leaving the rest null or false.
 */
package com.prinevio.azkarga.domain.model

import java.io.Serializable

open class PaymentMethod : Serializable {

    var reference : String? = null
    var cardNumber : String? = null
    var expire : Boolean? = null
    var alias : String? = null
    var checkedSave : Boolean = false
    var cvc : String? = null
    var owner : String? = null
    var frontPaymentCode : String? = null

    constructor(reference: String?, cardNumber: String?, expire: Boolean?, alias: String?) {
        this.reference = reference
        this.cardNumber = cardNumber
        this.expire = expire
        this.alias = alias
    }

    constructor(alias: String?) {
        this.alias = alias
    }

    constructor()

    /**
     * Returns the alias, or an empty string when it is null.
     */
    override fun toString(): String {
        return alias ?: ""
    }
}
