/*
 * A concrete ArrayList of stop status entries that is also Serializable. Its four overrides
 * forward to ArrayList, so lookups and removal rely on the entries' field-by-field data-class
 * equals.
 */
package com.prinevio.azkarga.data.model.recharge

import java.io.Serializable
import java.util.ArrayList

class RechargeStopStatusMasterResponseList : ArrayList<RechargeStopStatusMasterResponse>(), Serializable, MutableCollection<RechargeStopStatusMasterResponse> {
    override fun contains(element: RechargeStopStatusMasterResponse): Boolean {
        return super<ArrayList>.contains(element)
    }
    override fun indexOf(element: RechargeStopStatusMasterResponse): Int {
        return super<ArrayList>.indexOf(element)
    }
    override fun lastIndexOf(element: RechargeStopStatusMasterResponse): Int {
        return super<ArrayList>.lastIndexOf(element)
    }
    /**
     * Removes only the first matching entry.
     */
    override fun remove(element: RechargeStopStatusMasterResponse): Boolean {
        return super<ArrayList>.remove(element)
    }
}
