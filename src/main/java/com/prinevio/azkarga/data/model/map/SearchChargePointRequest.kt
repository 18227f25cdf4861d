/*
 * Request holding one text search, initialised from the constructor's internalNumber.
 */
package com.prinevio.azkarga.data.model.map

class SearchChargePointRequest(internalNumber: String) {

    var textSearch: String? = internalNumber
}
