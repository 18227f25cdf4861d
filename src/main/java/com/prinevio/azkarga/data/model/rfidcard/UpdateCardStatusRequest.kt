/*
 * Sends cardStatus as a non-null Int, unlike RfidCard's String status.
 */
package com.prinevio.azkarga.data.model.rfidcard

data class UpdateCardStatusRequest(
    var cardId: Int?,
    var cardStatus: Int,
    var externalCode: String?
)
