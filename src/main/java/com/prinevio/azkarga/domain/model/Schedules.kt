package com.prinevio.azkarga.domain.model

import java.io.Serializable

class Schedules : Serializable {
    var startTime: String? = null
    var endTime: String? = null
    var weekDayNum: Long? = null
}
