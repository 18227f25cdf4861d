/*
 * Holds a nullable access cost code and its description, both initially unset.
 */
package com.prinevio.azkarga.domain.model

open class AccessCost {
    var accessCostCodePS: String? = null
    var accessCostDescPS: String? = null
}
