/*
 * Mutable holder pairing a description with a StateCodeRecharge; both stay null until assigned.
 */
package com.prinevio.azkarga.data.model.recharge

import com.prinevio.azkarga.domain.model.StateCodeRecharge

import java.io.Serializable

class StartStatusMaster: Serializable {
    var description: String? = null
    var stateCode: StateCodeRecharge? = null
}
