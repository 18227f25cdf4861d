/*
 * Tracks whether the device has an internet-capable Wi-Fi or cellular network and which transport
 * it uses, keeping the result in companion state shared by every instance. start launches a
 * coroutine on the main dispatcher that replaces any earlier NetworkCallback and registers a new
 * one. Its callbacks feed updateConnectivity, whose final assignment notifies all subscribed
 * observers. Queries read only the cached flag, which stays false until a callback runs. stop
 * unregisters the callback, cancels the scope's Job and clears the observers.
 */
package com.privorio.sdk.internal.common.manager

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.privorio.sdk.internal.common.entity.ConnectionType
import com.privorio.sdk.internal.common.entity.NetworkConnection
import com.privorio.sdk.internal.common.entity.errors.SdkInternalApiError
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.wallboxutils.extensions.isNetworkAvailable
import kotlin.coroutines.CoroutineContext
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class NetworkMonitorManagerImpl(private val connectivityManager: ConnectivityManager?) :
    CoroutineScope, NetworkMonitorManager {

    /**
     * Cancelling this Job in stop cancels every coroutine launched through this scope.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + Job()

    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    override fun getLastStatusNetwork(): Boolean =
        isConnected

    override fun getLatestConnectionState(): Boolean =
        isConnected

    /**
     * A null connectivityManager yields false, so onAvailable then records disconnected and onLost
     * always clears the state.
     */
    private fun isNetworkAvailable(): Boolean =
        connectivityManager?.isNetworkAvailable()
            ?: false

    private fun registerNetworkCallback() {
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(
                NetworkCapabilities.TRANSPORT_CELLULAR
            ).addTransportType(
                NetworkCapabilities.TRANSPORT_WIFI
            ).build()

        // Registers only when a callback is already assigned, which getNetworkState does just
        // before calling here.
        networkCallback?.run {
            connectivityManager?.registerNetworkCallback(networkRequest, this)
        }
    }

    private fun updateConnectivity(isConnected: Boolean, connectionType: ConnectionType) {
        NetworkMonitorManagerImpl.isConnected = isConnected
        NetworkMonitorManagerImpl.connectionType = connectionType
        // Assigned last so the observable delegate fires once per update, after the flag and type
        // fields are already current, and it fires even when nothing changed.
        NetworkMonitorManagerImpl.networkConnection = NetworkMonitorManagerImpl.networkConnection.copy(
            isConnected = isConnected,
            connectionType = connectionType
        )
    }

    suspend fun getNetworkState() {
        // Dropping the previous callback first keeps repeated start calls from leaving several
        // callbacks registered.
        networkCallback?.let {
            connectivityManager?.unregisterNetworkCallback(it)
        }
        this.networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                // Keeps the current type, because only onCapabilitiesChanged sets the transport.
                updateConnectivity(isNetworkAvailable(), connectionType)
            }

            override fun onCapabilitiesChanged(
                network: Network,
                networkCapabilities: NetworkCapabilities
            ) {
                super.onCapabilitiesChanged(network, networkCapabilities)
                // Wi-Fi is tested first, so a network reporting both Wi-Fi and cellular is
                // recorded as Wifi, and the connected flag is left unchanged.
                when {
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ->
                        updateConnectivity(isConnected, ConnectionType.Wifi)
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ->
                        updateConnectivity(isConnected, ConnectionType.Cellular)
                    else -> updateConnectivity(isConnected, ConnectionType.None)
                }
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                // If another network is still available, for example Wi-Fi lost while cellular is
                // up, nothing is updated and the old type remains.
                if (!isNetworkAvailable()) updateConnectivity(false, ConnectionType.None)
            }
        }

        registerNetworkCallback()
    }

    /**
     * Uses the cached flag rather than a fresh query and calls exactly one callback synchronously.
     */
    override fun hasInternetConnection(onSuccess: () -> Unit, onError: (SdkInternalError) -> Unit) {
        if (isConnected) {
            onSuccess()
        } else {
            onError(
                SdkInternalApiError.InternetConnectionNotAvailable
            )
        }
    }

    override fun start() {
        launch {
            withContext(coroutineContext) {
                getNetworkState()
            }
        }
    }

    override fun stop() {
        networkCallback?.let {
            connectivityManager?.unregisterNetworkCallback(it)
        }
        this.coroutineContext.cancel()
        synchronized(observers) { observers.clear() }
    }

    override fun subscribeToNetworkChanges(onNetworkChanged: (NetworkConnection) -> Unit) {
        synchronized(observers) { NetworkMonitorManagerImpl.observers.add(onNetworkChanged) }
    }

    override fun unsubscribeToNetworkChanges() {
        // This removes the most recently added observer, not a particular one. It does nothing
        // when the list is empty.
        synchronized(observers) {
            observers.lastOrNull()?.let { NetworkMonitorManagerImpl.observers.remove(it) }
        }
    }

    companion object {
        /**
         * Shared by every instance and written only through updateConnectivity.
         */
        var isConnected: Boolean = false
        private var connectionType: ConnectionType = ConnectionType.None

        private val observers = arrayListOf<(NetworkConnection) -> Unit>()

        // Every change is pushed to all subscribed observers.
        private var networkConnection: NetworkConnection by Delegates.observable(
            NetworkConnection(
                isConnected = false,
                connectionType = ConnectionType.None
            )
        ) { _, _, newValue ->
            synchronized(observers) { observers.toList() }.forEach {
                // Runs on the thread that set the value, over a snapshot copied under the lock, so
                // observers may subscribe or unsubscribe without disturbing this loop.
                it.invoke(newValue)
            }
        }
    }
}
