/*
 * Holds a session id and a transaction id, both nullable and mutable.
 */
package com.prinevio.azkarga.data.model.operations

class RechargeSummaryFromFinish {
        var sessionId: String? = null
        var transactionId: String? = null
}
