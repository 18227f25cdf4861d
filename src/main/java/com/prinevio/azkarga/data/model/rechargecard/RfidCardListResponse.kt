/*
 * Pairs a card list with a card-request list; either stays null unless set.
 */
package com.prinevio.azkarga.data.model.rechargecard

class RfidCardListResponse {
    var cards: List<RfidCard>? = null
    var cardRequests: List<RfidCardRequested>? = null
}
