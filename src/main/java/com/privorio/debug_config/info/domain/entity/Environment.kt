/*
 * Models the backend environments a debug configuration can pick: four fixed singletons whose host
 * is read from BuildConfig.API_MAP by id, and a Custom case carrying any given host.
 */
package com.privorio.debug_config.info.domain.entity

import com.privorio.debug_config.BuildConfig

sealed class Environment(
    val id: String,
    val host: String
) {
    companion object {
        private const val ID_PRE = "pre"
        private const val ID_PRE_CHINA = "preChina"
        private const val ID_PRO_CHINA = "proChina"
        private const val ID_PRO = "pro"
        private const val ID_CUSTOM = "custom"

        /**
         * Unknown ids fall back to Pre; host is used only for the custom id, so parse("custom")
         * alone yields a Custom with an empty host.
         */
        fun parse(id: String, host: String = "") : Environment = when (id){
            ID_PRE -> Pre
            ID_PRO -> Pro
            ID_PRE_CHINA -> PreChina
            ID_PRO_CHINA -> ProChina
            ID_CUSTOM -> Custom(host)
            else -> Pre
        }

        /**
         * A missing key gives an empty host rather than null.
         */
        private fun getFromApiMap(key :String) = BuildConfig.API_MAP[key].orEmpty()
    }

    object Pre : Environment (ID_PRE,  getFromApiMap(ID_PRE))
    object Pro : Environment (ID_PRO,  getFromApiMap(ID_PRO))
    object PreChina : Environment(ID_PRE_CHINA , getFromApiMap(ID_PRE_CHINA))
    object ProChina : Environment(ID_PRO_CHINA , getFromApiMap(ID_PRO_CHINA))
    class Custom(url : String) : Environment(ID_CUSTOM, url)
}
