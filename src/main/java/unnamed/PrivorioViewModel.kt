package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.prinevio.clientes.cargadores.privorio.comun.manager.exception.PrivorioFeatureNotAvailableException
import com.prinevio.clientes.cargadores.privorio.presentation.PrivorioActivity
import com.prinevio.clientes.cargadores.privorio.presentation.bluetoothbroadcastreceivers.TabPrivorioFragmentBroadcastReceiver
import com.prinevio.dependencies.clases.ViewModelEvents

/**
 * The home-charger tab screen's state: the charger picked by its id among the account's chargers,
 * its connection through the charger bridge, and the loading and message events the screen shows.
 */
class PrivorioViewModel : ViewModel(), ViewModelEvents {

    private val charger = MutableLiveData<Charger?>()
    private val state = MutableLiveData<ClaseDose>()
    private val loadingEvent = PrivorioLiveData<Boolean>()
    private val snackBarEvent = PrivorioLiveData<SnackBarMessage>()
    private val receiver = TabPrivorioFragmentBroadcastReceiver()
    private var offline = false
    private var pendingAction: String? = null

    // ---- the customer area's consumption reports (the reports tab and the days screen) ----
    private val report = MutableLiveData<Charger?>()

    override fun getLoading(): MutableLiveData<Boolean> = loadingEvent

    override fun getSnackBar(): MutableLiveData<SnackBarMessage> = snackBarEvent

    /** The reports' messages, shown as the screen's snackbars. */
    fun getStatusMessage(): MutableLiveData<SnackBarMessage> = snackBarEvent

    /** The reports come from the vendor cloud, so a screen opened offline has none. */
    fun isUnavailable(): Boolean = offline

    /** The charger whose reports a screen shows, once loaded. */
    fun getReport(): LiveData<Charger?> = report

    /** Loads the charger whose id is [serialNumber] for its reports. */
    fun loadReport(owner: LifecycleOwner, serialNumber: String, environment: String?) {
        ChargerManager.getInstance().getChargerMap().observe(owner) { result ->
            charger.value = result.first?.get(serialNumber)
            report.value = charger.value
        }
    }

    fun getCharger(): LiveData<Charger?> = charger

    fun stateData(): LiveData<ClaseDose> = state

    fun getLoadingEvent(): PrivorioLiveData<Boolean> = loadingEvent

    fun getSnackBarEvent(): PrivorioLiveData<SnackBarMessage> = snackBarEvent

    fun setOffline(offline: Boolean) {
        this.offline = offline
    }

    fun setPendingAction(action: String?) {
        pendingAction = action
    }

    fun registerReceivers(activity: PrivorioActivity) {
        receiver.registerBroadcastReceiver(activity)
    }

    fun unregisterReceivers(activity: PrivorioActivity) {
        receiver.unregisterBroadcastReceiver(activity)
    }

    /** The charger whose id is [serialNumber], or null when the account has none such or the list fails. */
    fun loadCharger(activity: PrivorioActivity, serialNumber: String, environment: String?) {
        loadingEvent.post(true)
        ChargerManager.getInstance().getChargerMap().observe(activity) { result ->
            loadingEvent.post(false)
            charger.value = result.first?.get(serialNumber)
        }
    }

    /** Connects to the loaded charger over Bluetooth, unless the screen was opened offline. */
    fun onChargerLoaded(activity: PrivorioActivity) {
        val loaded = charger.value ?: return
        if (offline) {
            return
        }
        loadingEvent.post(true)
        ChargerManager.getInstance().connect(loaded).observe(activity) { result ->
            loadingEvent.post(false)
            state.value = ClaseDose(result)
            if (result.status == ConnectResult.ResponseStatus.ERROR) {
                snackBarEvent.post(SnackBarMessage(result.message, SnackBarMessage.SnackbarType.ERROR))
            }
        }
    }

    fun disconnect(activity: PrivorioActivity) {
        charger.value?.let { ChargerManager.getInstance().disconnect(it) }
    }

    /** Drops the charger and the pending action, so nothing is sent to it any more. */
    fun release() {
        charger.value = null
        pendingAction = null
    }

    // The charger control and schedule screens: commands to the selected charger and the state it reports

    private val selectedCharger = MutableLiveData<Charger?>()
    private val privorioState = MutableLiveData<PrivorioState?>()
    private val commandResult = MutableLiveData<OperationResult>()
    private val communicationLoading = MutableLiveData<Boolean>()
    private val schedules = MutableLiveData<ScheduleListState>()
    private val scheduleUpdate = MutableLiveData<PrivorioState>()
    private val loadingState = MutableLiveData<Boolean>()
    private val errorMessage = MutableLiveData<SnackBarMessage>()
    private var connectedDevice: Charger? = null
    private var view: LifecycleOwner? = null
    var lastState: PrivorioState? = null

    fun getSelectedCharger(): MutableLiveData<Charger?> = selectedCharger
    fun getPrivorioState(): MutableLiveData<PrivorioState?> = privorioState
    fun getCommandResult(): LiveData<OperationResult> = commandResult
    fun getCommunicationLoading(): MutableLiveData<Boolean> = communicationLoading
    fun getSchedules(): LiveData<ScheduleListState> = schedules
    fun getScheduleUpdate(): LiveData<PrivorioState> = scheduleUpdate
    fun getLoadingState(): LiveData<Boolean> = loadingState
    fun getErrorMessage(): LiveData<SnackBarMessage> = errorMessage

    /** The selected charger's status; with notify, every status it reports from now on. */
    fun requestState(owner: LifecycleOwner, notify: Boolean) = command(owner, { ChargerManager.getInstance().getChargerStatus(it, notify) }) { result ->
        result.data?.chargerStatus?.let { privorioState.value = PrivorioState(it) }
    }

    fun stopStatePolling(owner: LifecycleOwner) {
        selectedCharger.value?.privorioCharger?.stopStatusNotifier()
    }

    fun lock(owner: LifecycleOwner) = action(owner) { ChargerManager.getInstance().lockCharge(it) }

    fun unlock(owner: LifecycleOwner) = action(owner) { ChargerManager.getInstance().unlockCharge(it) }

    fun startCharging(owner: LifecycleOwner) = action(owner) { ChargerManager.getInstance().startCharge(it) }

    fun stopCharging(owner: LifecycleOwner) = action(owner) { ChargerManager.getInstance().stopCharge(it) }

    fun setIntensity(owner: LifecycleOwner, current: Int) = action(owner) { ChargerManager.getInstance().changeCurrent(it, current) }

    /** Connects to the selected charger (a charger already connected answers at once). */
    fun connect(owner: LifecycleOwner, retry: Boolean) {
        val selected = selectedCharger.value ?: return
        ChargerManager.getInstance().connect(selected).observe(owner) { result ->
            if (result.status == ConnectResult.ResponseStatus.CONECTADO) connectedDevice = selected
        }
    }

    fun reconnect(owner: LifecycleOwner, retry: Boolean) = connect(owner, retry)

    fun disconnect(owner: LifecycleOwner) {
        selectedCharger.value?.let { ChargerManager.getInstance().disconnect(it) }
        connectedDevice = null
    }

    fun resetConnection() {
        selectedCharger.value?.let { ChargerManager.getInstance().disconnect(it) }
    }

    fun setConnectedDevice(device: Charger?) {
        connectedDevice = device
    }

    fun setView(owner: LifecycleOwner) {
        view = owner
    }

    /** The selected charger's schedules, or the error that came instead. */
    fun loadSchedules(owner: LifecycleOwner) {
        loadingState.value = true
        try {
            ChargerManager.getInstance().getSchedules(selectedCharger.value).observe(owner) { result ->
                loadingState.value = false
                schedules.value = ScheduleListState(result.first?.let { ArrayList<Programacion>(it) }, result.second?.description)
            }
        } catch (e: PrivorioFeatureNotAvailableException) {
            loadingState.value = false
            schedules.value = ScheduleListState(null, e.description)
        }
    }

    private fun action(owner: LifecycleOwner, call: (Charger?) -> PrivorioLiveData<ActionResult>) =
        command(owner, call) { result ->
            commandResult.value = OperationResult(
                if (result.status == ActionResult.ResponseStatus.CORRECTO) OperationResult.Status.CORRECTO else OperationResult.Status.ERROR,
                result.message
            )
        }

    /** Sends one command to the selected charger; the screen shows the exchange as loading. */
    private fun <T> command(owner: LifecycleOwner, call: (Charger?) -> PrivorioLiveData<T>, onAnswer: (T) -> Unit) {
        communicationLoading.value = true
        try {
            call(selectedCharger.value).observe(owner) { answer ->
                communicationLoading.value = false
                onAnswer(answer)
            }
        } catch (e: PrivorioFeatureNotAvailableException) {
            communicationLoading.value = false
            errorMessage.value = SnackBarMessage(e.description, SnackBarMessage.SnackbarType.ERROR)
        }
    }
}
