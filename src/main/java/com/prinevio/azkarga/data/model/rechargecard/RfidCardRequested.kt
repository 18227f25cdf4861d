/*
 * Serializable card request with an id, address and status, all nullable Strings.
 */
package com.prinevio.azkarga.data.model.rechargecard

import java.io.Serializable

class RfidCardRequested: Serializable {
    var idRequest: String? = null
    var address: String? = null
    var requestStatus: String? = null
}
