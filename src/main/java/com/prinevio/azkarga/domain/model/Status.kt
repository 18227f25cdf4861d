/*
 * Holds a nullable status id, a code and an update date string.
 */
package com.prinevio.azkarga.domain.model

import java.io.Serializable

class Status : Serializable {
    var statusId: Long? = null
    var statusCode: String? = null
    var updateDate: String? = null
}
