// Stand-in for FastBle (com.clj.fastble): a failed Bluetooth operation.
package com.clj.fastble.exception

class BleException(val code: Int, val description: String) {
    override fun toString() = "BleException($code, $description)"
}
