/*
 * A mutable request holder whose only field is an optional auth token.
 */
package com.prinevio.azkarga.data.model.operations

class GetRechargeInProgressRequest  {
    var authToken: String? = null
}
