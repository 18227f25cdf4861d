/*
 * Keeps one charger connection at a time, choosing between the Bluetooth and cloud data sources
 * and remembering which one succeeded. connect picks a route with shouldConnectViaBluetooth and
 * shouldConnectViaCloud and can fall back from Bluetooth to cloud. connectBy performs each attempt
 * and, on success, updates the shared chargerConnected and connectedDataSource.
 * isChargerConnecting is set when an attempt starts and cleared when it reports a result; a caller
 * arriving during an attempt is answered by checkConnectionStatus polling. Process stop
 * disconnects while keeping the charger details, and process start reconnects with them.
 */
package com.privorio.sdk.charger.connector

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.privorio.sdk.charger.connector.ChargerConnectorHelperKt.*
import com.privorio.sdk.charger.pairConnector.ChargerConnectorRetryPolicy
import com.privorio.sdk.charger.pairConnector.retry
import com.privorio.sdk.internal.common.data.BluetoothDataSource
import com.privorio.sdk.internal.common.data.CloudDataSource
import com.privorio.sdk.internal.common.data.FeatureDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalDomainError
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.model.PrivorioChargerModel
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.foldFailure
import com.privorio.wallboxutils.model.success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implementation of [ChargerConnectorManager]
 *
 * @param bluetoothDataSource an instance of [BluetoothDataSource]
 * @param cloudDataSource an instance of [CloudDataSource]
 * @param connectedDataSource an instance of [FeatureDataSource]
 */
internal class ChargerConnectorManagerImp(
    private val bluetoothDataSource: BluetoothDataSource,
    private val cloudDataSource: CloudDataSource,
    private var connectedDataSource: FeatureDataSource? = null,
) : ChargerConnectorManager, LifecycleObserver {

    override fun getBluetoothDataSource() = bluetoothDataSource

    override fun getCloudDataSource() = cloudDataSource

    /**
     * Null until a connect succeeds, and reset to null by onDisconnect.
     */
    override fun getConnectedDataSource() = connectedDataSource

    /**
     * Starts as an empty None. It becomes Bluetooth or Cloud after a successful connect, and a
     * None that still carries id, name and model after a stop. Its chargerId, bluetoothName and
     * chargerModel are read on the base type in every state.
     */
    private var chargerConnected: ChargerConnectedBy = ChargerConnectedBy.None()
    /**
     * Holds the failure of the latest Bluetooth attempt so trackConnectionErrors can report it
     * after a cloud fallback also fails.
     */
    private var lastBtError: SdkInternalError? = null
    /**
     * Shared by connect, connectToLastDevice, canReconnect and checkConnectionStatus. It is not
     * guarded, so all of them rely on calls arriving in order.
     */
    private var isChargerConnecting = false
    /**
     * SupervisorJob keeps a failing polling coroutine from cancelling the others. Polling runs on
     * Default, while results are switched to Main.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    init {
        // Registers for process start and stop events; the lifecycle registry expects this call on
        // the main thread.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Reconnection needs details kept from an earlier session (a None state that still holds a
     * charger id or Bluetooth name) and no attempt already running.
     */
    private fun canReconnect(): Boolean =
        chargerConnected is ChargerConnectedBy.None &&
            (chargerConnected.chargerId != null || chargerConnected.bluetoothName != null) &&
            !isChargerConnecting

    /**
     * Polls through retry with a fresh policy. The block returns false once it has delivered a
     * result and true to ask for another try. It watches only chargerConnected, so a failed
     * attempt keeps it polling until numRetries. Both outcomes clear the connecting flag.
     */
    private fun checkConnectionStatus(
        onConnected: () -> Unit,
        onError: (SdkInternalError) -> Unit
    ) {
        scope.launch {
            val retryPolicy = ChargerConnectorRetryPolicy()
            retry(retryPolicy) { retryCount ->
                when {
                    // Any non-None state counts as connected, whichever charger it names.
                    chargerConnected !is ChargerConnectedBy.None -> {
                        setChargerNotTryingToConnect()
                        withContext(Dispatchers.Main) {
                            onConnected()
                        }
                        false
                    }

                    // On the last allowed try, the wait ends with ChargerNotConnected.
                    retryCount == retryPolicy.numRetries -> {
                        setChargerNotTryingToConnect()
                        withContext(Dispatchers.Main) {
                            onError(SdkInternalDomainError.ChargerNotConnected)
                        }
                        false
                    }

                    else -> {
                        true
                    }
                }
            }
        }
    }

    /**
     * Function that connects to the charger through the data source of the given connection type
     * and updates the connection state with the result.
     *
     */
    internal fun connectBy(
        onConnect: () -> Unit,
        onError: (SdkInternalError) -> Unit,
        onDisconnect: () -> Unit,
        type: ChargerConnectionType,
        chargerId: Long?,
        bluetoothName: String?,
        chargerModel: PrivorioChargerModel
    ) {
        // Handed to the data source and run when the link drops. A Bluetooth link that is out of
        // range (id checked as -1 when null) on a cloud-capable model is retried over cloud with
        // the same callbacks. If that cloud attempt fails, only a disconnect is reported, never an
        // error.
        val onDisconnectCallback: () -> Unit = {
            // Special reconnection case for BLE device in case the device is lost during the process.
            if (type == ChargerConnectionType.BLUETOOTH &&
                chargerConnected !is ChargerConnectedBy.None &&
                !bluetoothDataSource.isInRange(chargerConnected.chargerId ?: -1) &&
                chargerHasCloudCapabilities(chargerModel)
            ) {
                // Recursive call; chargerConnected is not reset first, so it stays Bluetooth until
                // the cloud attempt succeeds.
                connectBy(
                    onConnect = onConnect,
                    onError = {
                        setChargerNotTryingToConnect()
                        onDisconnect()
                    },
                    onDisconnect = onDisconnect,
                    type = ChargerConnectionType.CLOUD,
                    chargerId = chargerId,
                    bluetoothName = bluetoothName,
                    chargerModel = chargerModel
                )
            } else {
                onDisconnect()
            }
        }
        // Turns the data source result into state. The state is written before onConnect runs, so
        // isChargerConnected is already true inside that callback.
        val onConnectionCallback = { result: PrivorioResult<SdkInternalError, Unit>, connectedBy: ChargerConnectionType ->
            when (result) {
                is PrivorioResult.Failure -> {
                    // Only Bluetooth failures are kept, for later tracking alongside a cloud
                    // failure.
                    if (connectedBy == ChargerConnectionType.BLUETOOTH) {
                        lastBtError = result.failure
                    }
                    onError(result.failure)
                }
                is PrivorioResult.Success -> {
                    when (connectedBy) {
                        ChargerConnectionType.BLUETOOTH -> {
                            connectedDataSource = bluetoothDataSource
                            chargerConnected =
                                ChargerConnectedBy.Bluetooth(chargerId, bluetoothName, chargerModel)
                        }
                        ChargerConnectionType.CLOUD -> {
                            connectedDataSource = cloudDataSource
                            chargerConnected = ChargerConnectedBy.Cloud(chargerId, chargerModel)
                        }
                        else -> { /*no-op*/ }
                    }
                    onConnect()
                }
            }
        }
        // The when is an exhaustive expression choosing the data source. Note that connect takes
        // bluetoothName before chargerId.
        when (type) {
            ChargerConnectionType.BLUETOOTH -> bluetoothDataSource
            ChargerConnectionType.CLOUD -> cloudDataSource
        }.connect(
            bluetoothName,
            chargerId,
            { onConnectionCallback(it, type) },
            onDisconnectCallback
        )
    }

    /**
     * Function that disconnects from a charger device from the current data source if exists
     *
     * @param keepDetails Whether to keep the details of the charger or not
     */
    private fun onDisconnect(keepDetails: Boolean) {
        // Cleared even when nothing is connected.
        setChargerNotTryingToConnect()
        // When not connected, the state and any kept details stay untouched.
        if (isAlreadyConnected(chargerConnected)) {
            connectedDataSource?.disconnect(chargerConnected.bluetoothName, chargerConnected.chargerId)
            connectedDataSource = null
            // Keeping id, name and model in None is what lets canReconnect and onReconnect work
            // later. disconnect passes false, which wipes them.
            chargerConnected = if (keepDetails) {
                ChargerConnectedBy.None(
                    chargerConnected.chargerId,
                    chargerConnected.bluetoothName,
                    chargerConnected.chargerModel
                )
            } else {
                ChargerConnectedBy.None()
            }
        }
    }

    /**
     * Function that tries to reconnect to the last connected device
     *
     */
    private fun onReconnect(
        onConnected: () -> Unit = {},
        onError: (SdkInternalError) -> Unit = {}
    ) {
        // Without a stored model nothing happens and neither callback runs. onDisconnect is a
        // no-op, so later link drops go unreported.
        chargerConnected.chargerModel?.let { chargerModel ->
            connect(
                chargerId = chargerConnected.chargerId,
                bluetoothName = chargerConnected.bluetoothName,
                chargerModel = chargerModel,
                onConnect = {
                    if (it.isSuccess) {
                        onConnected()
                    } else {
                        // Falls back to ChargerNotConnected when the result holds no failure.
                        onError(it.foldFailure() ?: SdkInternalDomainError.ChargerNotConnected)
                    }
                },
                onDisconnect = {}
            )
        }
    }

    /**
     * Function that marks that no connection attempt is in progress
     */
    internal fun setChargerNotTryingToConnect() {
        isChargerConnecting = false
    }

    /**
     * Function that tracks the last Bluetooth error and the given error as charger not connected,
     * then clears the last Bluetooth error
     */
    internal fun trackConnectionErrors(e: SdkInternalError?) {
        // The earlier Bluetooth error is tracked with false and the given error with true.
        lastBtError?.let { trackChargerNotConnected(it, false) }
        e?.let { trackChargerNotConnected(it, true) }
        // Clearing prevents a stale Bluetooth error from being tracked again with a later,
        // unrelated failure.
        lastBtError = null
    }

    override fun connect(
        chargerId: Long?,
        bluetoothName: String?,
        chargerModel: PrivorioChargerModel,
        onConnect: (PrivorioResult<SdkInternalError, Unit>) -> Unit,
        onDisconnect: () -> Unit
    ) {
        // A new attempt starts only when this charger id is not already recorded as connected. A
        // null id always starts one.
        if (!isChargerConnected(chargerId)) {
            isChargerConnecting = true
            when {
                // Bluetooth comes first when the helper allows it for this model, the current
                // state and the adapter being enabled.
                shouldConnectViaBluetooth(
                    chargerModel,
                    chargerConnected,
                    bluetoothDataSource.isBluetoothDeviceEnabled()
                ) ->
                    connectBy(
                        onConnect = {
                            setChargerNotTryingToConnect()
                            onConnect(success(Unit))
                        },
                        onError = { error ->
                            if (shouldConnectViaCloud(chargerModel, chargerConnected)) {
                                // Cloud fallback. Example: Bluetooth fails with A, which is stored
                                // in lastBtError, then cloud fails with B; A is tracked with
                                // false, B with true, and the caller receives failure(B).
                                connectBy(
                                    onConnect = {
                                        setChargerNotTryingToConnect()
                                        onConnect(success(Unit))
                                    },
                                    onError = {
                                        trackConnectionErrors(it)
                                        setChargerNotTryingToConnect()
                                        onConnect(failure(it))
                                    },
                                    onDisconnect = onDisconnect,
                                    type = ChargerConnectionType.CLOUD,
                                    chargerId = chargerId,
                                    bluetoothName = bluetoothName,
                                    chargerModel = chargerModel
                                )
                            } else {
                                // No fallback: the Bluetooth error goes to the caller untracked
                                // and stays in lastBtError until the next trackConnectionErrors.
                                setChargerNotTryingToConnect()
                                onConnect(failure(error))
                            }
                        },
                        onDisconnect = onDisconnect,
                        type = ChargerConnectionType.BLUETOOTH,
                        chargerId = chargerId,
                        bluetoothName = bluetoothName,
                        chargerModel = chargerModel
                    )
                shouldConnectViaCloud(chargerModel, chargerConnected) ->
                    connectBy(
                        onConnect = {
                            setChargerNotTryingToConnect()
                            onConnect(success(Unit))
                        },
                        onError = {
                            trackConnectionErrors(it)
                            setChargerNotTryingToConnect()
                            onConnect(failure(it))
                        },
                        onDisconnect = onDisconnect,
                        type = ChargerConnectionType.CLOUD,
                        chargerId = chargerId,
                        bluetoothName = bluetoothName,
                        chargerModel = chargerModel
                    )
                else ->
                    run {
                        // Neither route applies to this model and state, so the attempt ends at
                        // once.
                        setChargerNotTryingToConnect()
                        onConnect(failure(SdkInternalDomainError.ChargerNotConnected))
                    }
            }
        } else {
            // The charger is already recorded but the flag is still set, as between
            // onConnectionCallback writing the state and the wrapper clearing it. Polling then
            // reports success on its first check.
            if (isChargerConnecting) {
                checkConnectionStatus(
                    onConnected = { onConnect(success(Unit)) },
                    onError = { onConnect(failure(it)) }
                )
            } else {
                onConnect(success(Unit))
            }
        }
    }

    /**
     * Branch order matters: stored details win first, then an attempt in progress, then missing
     * details. For example, a Bluetooth(5, …) state reaches the last branch and reports success at
     * once.
     */
    override fun connectToLastDevice(
        onConnected: () -> Unit,
        onError: (SdkInternalError) -> Unit
    ) {
        when {
            canReconnect() -> {
                onReconnect(onConnected, onError)
            }
            isChargerConnecting -> {
                checkConnectionStatus(onConnected, onError)
            }
            // A None holding only a Bluetooth name is already handled by canReconnect, unless an
            // attempt is running.
            chargerConnected is ChargerConnectedBy.None && chargerConnected.chargerId == null -> {
                onError(SdkInternalDomainError.ChargerNotConnected)
            }
            else -> {
                onConnected()
            }
        }
    }

    /**
     * Passing false drops the stored details, so the next process start does not reconnect.
     */
    override fun disconnect() {
        onDisconnect(false)
    }

    fun getChargerConnectedStatus(): ChargerConnectedBy {
        return chargerConnected
    }

    /**
     * A null id never matches, even when a charger is connected.
     */
    override fun isChargerConnected(chargerId: Long?): Boolean =
        chargerId != null &&
            isAlreadyConnected(chargerConnected) &&
            chargerConnected.chargerId == chargerId

    /**
     * True only when both the data source and the state agree on cloud.
     */
    override fun isConnectedByCloud(): Boolean =
        (connectedDataSource is CloudDataSource) && (chargerConnected is ChargerConnectedBy.Cloud)

    /**
     * Reconnects silently with the default no-op callbacks.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onApplicationStarts() {
        if (canReconnect()) {
            onReconnect()
        }
    }

    /**
     * Keeps the details so onApplicationStarts can restore the same charger.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onApplicationStops() {
        onDisconnect(true)
    }
}
