/*
 * Joins a charger's WPA2 hotspot, pushes a file to it over a raw TCP socket, waits for a text
 * acknowledgement and reports the outcome through a callback. setup stores the credentials and
 * target address and must run before sendFile, which drives the rest. setupAndConnectHotspotWpa
 * asks Android for the network, and the shared NetworkCallback binds the process to it once the
 * connected SSID matches. sendFileViaTCP then runs inside that availability callback. From Android
 * Q a WifiNetworkSpecifier request is used; below Q a saved WifiConfiguration and a main-thread
 * timer are used instead.
 */
package com.privorio.sdk.charger.feature.software_update.hotspot.data

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.SupplicantState
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import android.os.Handler
import android.os.Looper

import com.privorio.sdk.internal.PrivorioSdkManager
import com.privorio.sdk.internal.common.entity.errors.SdkInternalDomainError
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.tracking.track
import com.privorio.wallboxutils.analytics.core.Trace
import com.privorio.wallboxutils.analytics.core.TrackingLevel
import com.privorio.wallboxutils.analytics.core.TrackingSource
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.success

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.net.Socket
import java.util.concurrent.atomic.AtomicBoolean

internal class HotspotConnectionManagerImp : HotspotConnectionManager {

    private val context by lazy {
        PrivorioSdkManager.INSTANCE.getContext().applicationContext
    }
    private val wifiManager by lazy {
        context.getSystemService(Context.WIFI_SERVICE) as WifiManager
    }
    /**
     * Set once the acknowledgement arrives; it lets the read loop stop and the catch block ignore
     * the exception that follows closing the socket mid-read.
     */
    private var socketCloseAfterSendSuccess = false
    /**
     * Filled only by setup; reading them before that throws, which sendFile catches and reports as
     * ChargerHotspotFail.
     */
    private lateinit var ssid: String
    private lateinit var pass: String
    private lateinit var ip: String
    private var port: Int = 0

    companion object {
        private const val ACKNOWLEDGE = "FileReceived!"
        /**
         * Milliseconds; used as the request timeout from Q and as the delay of the fallback timer
         * below Q.
         */
        private const val HOTSPOT_TIMEOUT = 60000
    }

    /**
     * Stores the values without checking them and always returns success(true); later calls
     * overwrite earlier ones.
     */
    override fun setup(ssid: String, pass: String, ip: String, port: Int): PrivorioResult<SdkInternalError, Boolean> {
        this.ssid = ssid
        this.ip = ip
        this.port = port
        this.pass = pass
        return success(true)
    }

    /**
     * Before Q, disconnect then reconnect takes the device off the hotspot; from Q nothing is done
     * and success is returned. Any exception is tracked and returned as ChargerHotspotFail, though
     * the caller in onAvailable ignores the result.
     */
    private fun close(): PrivorioResult<SdkInternalError, Boolean> {
        return try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                wifiManager.disconnect()
                wifiManager.reconnect()
            }
            success(true)
        } catch (e: Exception) {
            val error = SdkInternalDomainError.ChargerHotspotFail(e.message.toString())
            trackError("Hotspot Failure: Closing hotspot", e, error.code, error.description)
            failure(error)
        }
    }

    /**
     * onHotspotAvailability(true) runs the whole transfer synchronously on the callback's thread,
     * so the cleanup after it in onAvailable happens only once sending has ended.
     */
    private fun getConnectionCallback(connectivityManager: ConnectivityManager, onHotspotAvailability: (Boolean) -> Unit) =
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)

                // On the pre-Q path any Wi-Fi network can arrive here, so the connected SSID, with
                // quotes stripped, must equal the stored one before the network is used.
                if (getNetworkSsid() == ssid) {
                    releaseNetworkRoute(connectivityManager)
                    // Binding routes new sockets of the process, including the one opened in
                    // sendFileViaTCP, through the hotspot network.
                    createNetworkRoute(connectivityManager, network)
                    onHotspotAvailability(true)
                    // The transfer runs inside the call above, so the binding is no longer needed.
                    releaseNetworkRoute(connectivityManager)
                    connectivityManager.unregisterNetworkCallback(this)
                    // Runs after the process binding is released; before Q this disconnects the
                    // radio.
                    close()
                } else {
                    // A different network leaves the callback registered, so a later onAvailable
                    // for the hotspot can still arrive.
                    releaseNetworkRoute(connectivityManager)
                }
            }

            override fun onLost(network: Network) {
                super.onLost(network)

                if (getNetworkSsid() == ssid) {
                    trackError("Hotspot Failure: Android Connectivity Manager - Lost connection", null, 0, "")
                    onHotspotAvailability(false)
                }
            }

            override fun onUnavailable() {
                super.onUnavailable()

                trackError("Hotspot Failure: Android Connectivity Manager - Not available", null, 0, "")
                onHotspotAvailability(false)
            }
        }

    /**
     * Returns the SSID without surrounding quotes only when the supplicant has completed its
     * association; any other state, or null connection info, gives an empty string.
     */
    private fun getNetworkSsid(): String {
        val wifiInfo = wifiManager.connectionInfo

        return if (wifiInfo?.supplicantState == SupplicantState.COMPLETED) {
            @Suppress("DEPRECATION")
            wifiInfo.ssid.removeSurrounding("\"")
        } else {
            ""
        }
    }

    private fun createNetworkRoute(manager: ConnectivityManager, network: Network) =
        manager.bindProcessToNetwork(network)

    private fun releaseNetworkRoute(manager: ConnectivityManager) =
        manager.bindProcessToNetwork(null)

    private fun setupAndConnectHotspotWpa(ssid: String, pass: String, onAvailability: (Boolean) -> Unit) {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val wifiNetworkSpecifier = WifiNetworkSpecifier.Builder()
                .setSsid(ssid)
                .setWpa2Passphrase(pass)
                .build()

            val networkRequest = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .setNetworkSpecifier(wifiNetworkSpecifier)
                .build()

            // If no matching network joins within HOTSPOT_TIMEOUT ms, onUnavailable fires and
            // reports false.
            connectivityManager.requestNetwork(networkRequest, getConnectionCallback(connectivityManager, onAvailability), HOTSPOT_TIMEOUT)
        } else {
            @Suppress("DEPRECATION")
            val wifiConfig = WifiConfiguration().also {
                it.SSID = "\"" + ssid + "\""
                it.preSharedKey = "\"" + pass + "\""
                it.status = WifiConfiguration.Status.ENABLED
                it.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
                it.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
                it.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
                it.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)
                it.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP)
                it.allowedProtocols.set(WifiConfiguration.Protocol.WPA)
                it.allowedProtocols.set(WifiConfiguration.Protocol.RSN)
            }
            @Suppress("DEPRECATION")
            val networkId = wifiManager.addNetwork(wifiConfig)

            @Suppress("DEPRECATION")
            wifiManager.disconnect()
            // Passing true disables the other saved networks, so the following reconnect joins
            // this configuration.
            wifiManager.enableNetwork(networkId, true)
            wifiManager.reconnect()

            val networkRequest = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .build()

            // This request carries no specifier or timeout, so onUnavailable is never triggered; a
            // failed join is reported once HOTSPOT_TIMEOUT passes without the hotspot joining.
            val joined = AtomicBoolean(false)
            val callback = getConnectionCallback(connectivityManager) { available ->
                if (!available || joined.compareAndSet(false, true)) onAvailability(available)
            }
            connectivityManager.registerNetworkCallback(networkRequest, callback)
            // Runs on the main thread after HOTSPOT_TIMEOUT ms; the shared compareAndSet lets only
            // one of this timer and the first success report.
            Handler(Looper.getMainLooper()).postDelayed({
                if (joined.compareAndSet(false, true)) {
                    connectivityManager.unregisterNetworkCallback(callback)
                    trackError("Hotspot Failure: Android Connectivity Manager - Not available", null, 0, "")
                    onAvailability(false)
                }
            }, HOTSPOT_TIMEOUT.toLong())
        }
    }

    /**
     * Sends an error-level trace carrying the code and description as string params; a null
     * description becomes an empty string.
     */
    private fun trackError(message: String, e: Throwable? = null, code: Int, description: String?) {
        Trace.InternalData(
            value = message,
            level = TrackingLevel.Error,
            source = TrackingSource.Bluetooth,
            throwable = e,
            params = hashMapOf(
                "error_code" to code.toString(),
                "error_msg" to (description ?: "")
            )
        ).track()
    }

    /**
     * A true availability starts the TCP transfer, whose result goes straight to onResult, and
     * false maps to ChargerHotspotCancelled. The catch covers only exceptions thrown while
     * requesting the network, not work done later in the callbacks.
     */
    override fun sendFile(file: File, onResult: (PrivorioResult<SdkInternalError, Boolean>) -> Unit) {
        try {
            setupAndConnectHotspotWpa(ssid, pass) { available ->
                if (available) {
                    sendFileViaTCP(file, ip, port) { onResult.invoke(it) }
                } else {
                    if (!available) {
                        onResult.invoke(failure(SdkInternalDomainError.ChargerHotspotCancelled))
                    }
                }
            }
        } catch (e: Exception) {
            val error = SdkInternalDomainError.ChargerHotspotFail(e.message.toString())
            trackError("Hotspot Failure: Send file through hotspot", e, error.code, error.description)
            onResult.invoke(failure(error))
        }
    }

    private fun sendFileViaTCP(
        file: File,
        host: String,
        portNumber: Int,
        onResult: (PrivorioResult<SdkInternalError, Boolean>) -> Unit
    ) {
        val buf = ByteArray(1024)
        var socket: Socket? = null
        var fis: FileInputStream? = null
        try {
            // Cleared for each transfer because the field keeps its value from a previous
            // successful send.
            socketCloseAfterSendSuccess = false
            socket = Socket(host, portNumber)
            fis = FileInputStream(file)
            val bis = BufferedInputStream(fis, 1024)
            var number: Int
            val bos = BufferedOutputStream(socket.getOutputStream())
            // Streams the file in chunks of up to 1024 bytes and flushes each one; a 2500-byte
            // file goes out as 1024, 1024 and 452 bytes.
            while (bis.read(buf).also { number = it } != -1) {
                bos.write(buf, 0, number)
                bos.flush()
            }

            var finalAnswer = ""
            val bs = BufferedInputStream(socket.getInputStream())
            // Reads the reply until the peer closes the stream or the acknowledgement is found.
            while (bs.read(buf).also { number = it } != -1) {
                if (socketCloseAfterSendSuccess) {
                    break
                }

                // Chunks are appended before searching, so an acknowledgement split across reads,
                // such as FileRec then eived!, is still found.
                finalAnswer += String(buf, 0, number, Charsets.UTF_8)

                if (finalAnswer.contains(ACKNOWLEDGE)) {
                    socketCloseAfterSendSuccess = true
                    // Closing here makes the next read throw; the flag set just above sends that
                    // exception to the silent return in the catch.
                    socket.close()
                    onResult.invoke(success(true))
                }
            }
            if (!socketCloseAfterSendSuccess) {
                val error = SdkInternalDomainError.ChargerHotspotFail("Connection closed before acknowledgement")
                trackError("Hotspot Failure: Socket hotspot", null, error.code, error.description)
                onResult.invoke(failure(error))
            }
        } catch (e: Exception) {
            if (socketCloseAfterSendSuccess) return
            val error = SdkInternalDomainError.ChargerHotspotFail(e.message.toString())
            trackError("Hotspot Failure: Socket hotspot", e, error.code, error.description)
            onResult.invoke(failure(error))
        } finally {
            // Errors while closing are swallowed so they cannot replace the result already
            // reported.
            runCatching { fis?.close() }
            runCatching { socket?.close() }
        }
    }
}
