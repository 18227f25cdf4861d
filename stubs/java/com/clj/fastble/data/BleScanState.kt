// Stand-in for FastBle (com.clj.fastble): scan states.
package com.clj.fastble.data

enum class BleScanState { STATE_IDLE, STATE_SCANNING }
