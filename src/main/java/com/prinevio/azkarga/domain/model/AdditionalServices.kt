/*
 * Holds an additional service id and description, both null until assigned.
 */
package com.prinevio.azkarga.domain.model

open class AdditionalServices {
    var additionalServiceDesc: String? = null
    var additionalServiceId: Int? = null
}
