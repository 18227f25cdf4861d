/*
 * Pairs a socket type id with its name, both nullable.
 */
package com.prinevio.azkarga.domain.model

import java.io.Serializable

class SocketType : Serializable {
    var socketTypeId: Long? = null
    var socketName: String? = null
}
