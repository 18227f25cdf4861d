/*
 * Open class of four nullable mutable fields that subclasses may extend.
 */
package com.prinevio.azkarga.data.model.comment

open class AddChargePointCommentRequest(
    var alias: String?,
    var assessment: Int?,
    var comment: String?,
    var idCupr: Long?
)
