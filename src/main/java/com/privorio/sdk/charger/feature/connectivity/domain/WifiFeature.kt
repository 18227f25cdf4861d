package com.privorio.sdk.charger.feature.connectivity.domain

import com.privorio.sdk.model.PrivorioNetworkStatus
import com.privorio.sdk.model.PrivorioWifiNetwork
import com.privorio.wallboxutils.model.PrivorioError
import com.privorio.wallboxutils.model.PrivorioResult

/**
 * Wi-Fi configuration and status operations for the current charger, each reporting through a
 * callback result.
 */
interface WifiFeature {
    /**
     * Check if the Wi-Fi feature is available.
     */
    fun isWifiFeatureAvailable(onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit)

    /**
     * Enable or disable the Wi-Fi feature.
     *
     * @param enable A Boolean indicating whether to enable or disable the Wi-Fi feature.
     */
    fun enableWifi(enable: Boolean, onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit)

    /**
     * Check if the Wi-Fi feature is enabled.
     */
    fun isWifiEnabled(onResult: (PrivorioResult<PrivorioError, Boolean>) -> Unit)

    /**
     * Set the Wi-Fi network to connect to.
     *
     * @param ssid The SSID (Service Set Identifier) of the Wi-Fi network.
     * @param password The password of the Wi-Fi network (optional).
     */
    fun setWifiNetwork(ssid: String, password: String? = null, onResult: (PrivorioResult<PrivorioError, Unit>) -> Unit)

    /**
     * Get a list of available Wi-Fi networks.
     */
    fun getWifiNetworks(onResult: (PrivorioResult<PrivorioError, List<PrivorioWifiNetwork>>) -> Unit)

    /**
     * Get the status of the Wi-Fi network; the value may be null inside a Success result.
     */
    fun getWifiNetworkStatus(onResult: (PrivorioResult<PrivorioError, PrivorioNetworkStatus?>) -> Unit)
}
