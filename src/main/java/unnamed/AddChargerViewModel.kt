package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

/**
 * Adding and removing the account's home chargers: links a charger to the vendor account by its
 * serial number and PUK, adds a linked one to the account's products, or unlinks one, through the
 * charger bridge.
 */
class AddChargerViewModel : ViewModel() {

    private val submitState = MutableLiveData<Boolean>()
    private val addChargerResult = MutableLiveData<Boolean?>()
    private val deleteEnabled = MutableLiveData<Boolean?>()
    private val loading = MutableLiveData<Boolean>()
    private val snackBar = MutableLiveData<SnackBarMessage>()

    fun submitState(): LiveData<Boolean> = submitState

    fun addChargerResult(): LiveData<Boolean?> = addChargerResult

    fun deleteEnabled(): LiveData<Boolean?> = deleteEnabled

    fun loadingEvents(): MutableLiveData<Boolean> = loading

    fun loading(): MutableLiveData<Boolean> = loading

    fun loadingState(): MutableLiveData<Boolean> = loading

    fun snackBarEvents(): LiveData<SnackBarMessage> = snackBar

    fun snackBar(): LiveData<SnackBarMessage> = snackBar

    /**
     * Links the charger whose serial number is [chargerCode] with its PUK [chargerDescription], in the
     * country [certificateType] and region [cardType]; [submitState] tells whether the vendor's cloud took it.
     */
    fun addCharger(context: LifecycleOwner, chargerCode: String, chargerDescription: String, certificateType: String,
                   cardType: String, supplyPoint: String?, sessionToken: String?) {
        val serial = chargerCode.toLongOrNull()
        if (serial == null) {
            submitState.value = false
            return
        }
        loading.value = true
        ChargerManager.getInstance().link(serial, chargerDescription, certificateType, cardType).observe(context) { state ->
            loading.value = false
            submitState.value = state.status == FirmwareUpdateState.ResponseStatus.CORRECTO
        }
    }

    /** Adds the linked charger [chargerId] to the products of the signed-in account held under [document]. */
    fun addCharger(context: LifecycleOwner, chargerId: String, document: String, sessionToken: String?, notify: Boolean) {
        val id = chargerId.toLongOrNull()
        val session = UserSession.current()
        if (id == null || session == null || sessionToken == null) {
            addChargerResult.value = false
            return
        }
        val added = session.products().value?.chargers.orEmpty().filter { it.id != id } + UserSession.UserProfileCharger(id)
        session.products().value = UserSession.Products(added)
        addChargerResult.value = true
    }

    /** Unlinks the charger [chargerId] from the vendor account; [deleteEnabled] tells whether it went. */
    fun deleteCharger(chargerId: String) {
        val id = chargerId.toLongOrNull()
        if (id == null) {
            deleteEnabled.value = false
            return
        }
        loading.value = true
        val result = ChargerManager.getInstance().unlink(id)
        result.observeForever(object : Observer<FirmwareUpdateState> {
            override fun onChanged(value: FirmwareUpdateState) {
                result.removeObserver(this)
                loading.value = false
                deleteEnabled.value = value.status == FirmwareUpdateState.ResponseStatus.CORRECTO
            }
        })
    }
}
