/*
 * Models the stages of a hotspot software update as singleton states, each holding its wire code
 * in status; get turns a raw code back into a state, with Unknown for anything unrecognised.
 */
package com.privorio.sdk.charger.feature.software_update.hotspot.domain

sealed class HotspotUpdateStatus(
    val status: String
) {
    object RequestingDeb: HotspotUpdateStatus("deb")
    object ProcessingPackages: HotspotUpdateStatus("proc")
    object Pairing: HotspotUpdateStatus("pair")
    object UpdateFinished: HotspotUpdateStatus("done")
    object UpdateFailed: HotspotUpdateStatus("fail")

    object Unknown: HotspotUpdateStatus("unknown")

    companion object {

        private const val DEB_ID = "deb"
        private const val RECV_ID = "recv"
        private const val PROC_ID = "proc"
        private const val PAIR_ID = "pair"
        private const val DONE_ID = "done"
        private const val FAIL_ID = "fail"


        fun get(status: String) = when (status) {
            DEB_ID -> RequestingDeb
            // recv has no state of its own, so get("recv").status gives back "proc", not the code
            // that was read.
            RECV_ID -> ProcessingPackages
            PROC_ID -> ProcessingPackages
            PAIR_ID -> Pairing
            DONE_ID -> UpdateFinished
            FAIL_ID -> UpdateFailed
            else -> Unknown
        }
    }
}
