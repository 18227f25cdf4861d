/*
 * Serializable holder for an operator's description text, null until set.
 */
package com.prinevio.azkarga.domain.model

import java.io.Serializable

open class Operator : Serializable {
    var operatorDesc: String? = null
}
