package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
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
}
