package com.prinevio.azkarga.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Reserve location data which contains the access information for a certain EVSE.
 */
class ReserveLocationData {
    /**
     * Attribute that provide information of the access type.
     */
    @SerializedName("accessType")
    var accessType: AccessType? = AccessType()
        set(value){
            // Assigning null stores a fresh AccessType. Gson writes the field directly, bypassing
            // this, so a JSON null can remain.
            field = value ?: AccessType()
        }
    /**
     * Attribute that provide information of the access cost.
     */
    @SerializedName("accessCost")
    var accessCost: AccessCost? = AccessCost()
        set(value){
            // Same rule as accessType: null is replaced by a new AccessCost.
            field = value ?: AccessCost()
        }
}
