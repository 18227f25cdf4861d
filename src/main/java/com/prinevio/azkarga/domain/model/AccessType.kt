/*
 * Holds four nullable access type codes and descriptions, all null until assigned.
 */
package com.prinevio.azkarga.domain.model

open class AccessType {
    var accessCodeType: String? = null
    var accessCodeTypePS: String? = null
    var accessTypeDesc: String? = null
    var accessTypeDescPS: String? = null
}
