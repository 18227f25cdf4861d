/*
 * Bundles the details of a charging location, such as coordinates, access, schedules, operator,
 * reservation and notification data. Every field starts null and is filled by assignment. Java
 * serialization of an instance works only if each non-null nested value is serializable too.
 */
package com.prinevio.azkarga.domain.model

import com.prinevio.map.data.model.common.SupplyPointData
import java.io.Serializable

class LocationData : Serializable {
    var level: String? = null
    var supplyPointData: SupplyPointData? = null
    var cuprName: String? = null
    var accessType: AccessType? = null
    var chargePointTypeCode: String? = null
    var number: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var additionalInfoAddress: String? = null
    /**
     * The setter is private, so code outside this class can only read accessCost.
     */
    var accessCost: AccessCost? = null
        private set
    
    var scheduleType: ScheduleType? = null
    var lstSchedules: List<Schedules>? = null
    
    var favorite: Boolean? = null

    var operator: Operator? = null

    var situationCode: String? = null

    var energyLimitSupported: Boolean? = null
    var cuprReservationIndicator: Boolean? = null
    var cuprId: Long? = null
    var cuprRoleId: Long? = null

    var lstAdditionalServices: List<AdditionalServices>? = null
    var lastNotification: LastNotification? = null
}
