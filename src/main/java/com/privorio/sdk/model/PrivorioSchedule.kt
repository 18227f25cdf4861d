/*
 * Holds one weekly schedule: start and end times, a flag per weekday and optional current and
 * energy limits.
 */
package com.privorio.sdk.model

data class PrivorioSchedule(
    val id: Int,
    var localStartTime: String,
    var localEndTime: String,
    var localMondays: Boolean,
    var localTuesdays: Boolean,
    var localWednesdays: Boolean,
    var localThursdays: Boolean,
    var localFridays: Boolean,
    var localSaturdays: Boolean,
    var localSundays: Boolean,
    internal var maxChargingCurrent: Int?,
    internal var maxEnergyConsumption: Int?
) {
    internal var isEnabled: Boolean

    init {
        // Set only here, so later edits to the var fields leave it unchanged; a Monday-only
        // schedule with both times "0000" gives false.
        this.isEnabled = (localMondays || localTuesdays || localWednesdays || localThursdays || localFridays || localSaturdays || localSundays) && (localStartTime != "0000" || localEndTime != "0000")
    }
}
