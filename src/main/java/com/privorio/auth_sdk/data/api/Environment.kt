/*
 * Maps an environment id to its API host, read from the build-time API_MAP; an id absent from the
 * map yields an empty host.
 */
package com.privorio.auth_sdk.data.api

import com.privorio.auth_sdk.BuildConfig

sealed class Environment(val id: String, val host: String) {

    object Pro : Environment(ID_PRO, getFromApiMap(ID_PRO))

    object Pre : Environment(ID_PRE, getFromApiMap(ID_PRE))

    companion object {
        private const val ID_PRO = "pro"
        private const val ID_PRE = "pre"

        private fun getFromApiMap(id: String): String {
            return BuildConfig.API_MAP[id] ?: ""
        }

        /**
         * Unknown or empty ids fall back to Pre.
         */
        fun parse(id: String): Environment {
            return when (id) {
                ID_PRO -> Pro
                else -> Pre
            }
        }
    }
}
