/*
 * Status code with an optional numeric id; the secondary constructor sets both, while the primary
 * leaves statusId null.
 */
package com.prinevio.map.data.model.common

class CpStatus (
    var statusCode: String?
) {
    var statusId: Int? = null

    constructor(statusId:Int?, statusCode: String?) : this(statusCode) {
        this.statusId = statusId
    }
}
