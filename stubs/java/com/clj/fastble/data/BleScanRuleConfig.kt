// Stand-in for FastBle (com.clj.fastble): the scan filter.
package com.clj.fastble.data

import java.util.UUID

class BleScanRuleConfig private constructor(val serviceUuids: Array<UUID>, val scanTimeOut: Long) {
    class Builder {
        private var uuids: Array<UUID> = emptyArray()
        private var timeOut = 10000L
        fun setServiceUuids(uuids: Array<UUID>) = apply { this.uuids = uuids }
        fun setScanTimeOut(timeOut: Long) = apply { this.timeOut = timeOut }
        fun build() = BleScanRuleConfig(uuids, timeOut)
    }
}
