package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.prinevio.azkarga.AzkargaApplication
import es.prinevio.recargaverde.R

/**
 * The charger a home-charger screen works on, picked by its id among the account's chargers and
 * connected through the charger bridge, with the loading and message events the screen shows.
 */
class ChargerViewModel : ViewModel() {

    private val charger = MutableLiveData<Charger?>()
    private val snackBarMessage = MutableLiveData<SnackBarMessage?>()
    private val loading = MutableLiveData<Boolean>()
    private val offlineMode = MutableLiveData<Boolean>()
    var connectionAttempts = 0
    var pendingCommands = 0

    fun getCharger(): MutableLiveData<Charger?> = charger

    fun getLoadedCharger(): MutableLiveData<Charger?> = charger

    fun getSelectedCharger(): MutableLiveData<Charger?> = charger

    fun getSnackBarMessage(): MutableLiveData<SnackBarMessage?> = snackBarMessage

    fun isLoading(): MutableLiveData<Boolean> = loading

    fun getOfflineMode(): MutableLiveData<Boolean> = offlineMode

    fun showLoading() = loading.setValue(true)

    fun hideLoading() = loading.setValue(false)

    fun showError(message: String?) = snackBarMessage.setValue(SnackBarMessage(message, SnackBarMessage.SnackbarType.ERROR))

    fun showNeutro(message: String?) = snackBarMessage.setValue(SnackBarMessage(message, SnackBarMessage.SnackbarType.NEUTRO))

    fun showInfoNaranja(message: String?) = snackBarMessage.setValue(SnackBarMessage(message, SnackBarMessage.SnackbarType.INFO_NARANJA))

    fun showErrorGeneral() = showError(AzkargaApplication.getAppContext().getString(R.string.privorio_generic_error))

    fun resetSnackBarMessage() = snackBarMessage.setValue(null)

    /** The environment chosen on the debug screen is the one the SDK was set up with. */
    fun loadCharger(owner: LifecycleOwner, serialNumber: String, environment: String?) = load(owner, serialNumber, true)

    /** Offline, the charger is only looked up, not connected. */
    fun loadCharger(owner: LifecycleOwner, serialNumber: String, online: Boolean) = load(owner, serialNumber, online)

    fun loadCharger(owner: LifecycleOwner, serialNumber: String) = load(owner, serialNumber, true)

    fun findCharger(owner: LifecycleOwner, serialNumber: String) = load(owner, serialNumber, true)

    fun fetchCharger(owner: LifecycleOwner, serialNumber: String) = load(owner, serialNumber, true)

    /**
     * The account's charger with that id, connected and paired (its sessions synced) first when
     * asked; null when the account has none such or the list fails. A connection or pairing that
     * fails leaves it with its message.
     */
    private fun load(owner: LifecycleOwner, serialNumber: String, connect: Boolean) {
        ChargerManager.getInstance().getChargerMap().observe(owner) { result ->
            val found = result.first?.get(serialNumber)
            if (found == null || !connect) {
                result.second?.let { showError(it.description) }
                charger.value = found
                return@observe
            }
            var answered = false
            ChargerManager.getInstance().connect(found).observe(owner) { connection ->
                if (answered) return@observe
                answered = true
                if (connection.status == ConnectResult.ResponseStatus.ERROR) {
                    showError(connection.message)
                    charger.value = found
                } else {
                    synchronize(owner, found)
                }
            }
        }
    }

    /** Pairs with the connected charger; the charger is handed on once the pairing ends. */
    private fun synchronize(owner: LifecycleOwner, found: Charger) {
        ChargerManager.getInstance().synchronize(found).observe(owner) { sync ->
            if (sync.status == SyncResult.ResponseStatus.EN_PROCESO) return@observe
            if (sync.status == SyncResult.ResponseStatus.ERROR) showError(sync.message)
            charger.value = found
        }
    }
}
