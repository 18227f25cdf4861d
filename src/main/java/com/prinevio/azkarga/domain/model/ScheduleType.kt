/*
 * Pairs a schedule type code with its description; both are nullable.
 */
package com.prinevio.azkarga.domain.model

class ScheduleType {
    var scheduleCodeType: String? = null
    var scheduleTypeDesc: String? = null
}
