package unnamed

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.prinevio.clientes.cargadores.privorio.comun.manager.exception.PrivorioFeatureNotAvailableException
import com.privorio.sdk.model.PrivorioAutoLock
import com.privorio.sdk.model.PrivorioPowerBoost

/**
 * The settings and updates of one home charger, each read from or written to the charger through
 * the charger bridge: its name, Wi-Fi, auto-lock (charge limit), power boost, factory reset, and
 * the firmware and software updates that the vendor cloud offers.
 */
class PrivorioConfigViewModel : ViewModel() {

    private val loading = MutableLiveData<Boolean>()
    private val snackBarMessage = MutableLiveData<SnackBarMessage?>()
    private val firmwareUpdate = MutableLiveData<FirmwareUpdateResult>()
    private val softwareUpdate = MutableLiveData<SoftwareUpdateResult>()
    private val nameUpdate = MutableLiveData<OperationResult>()
    private val connectionInfo = MutableLiveData<ChargerStatusResult>()
    private val chargeLimit = MutableLiveData<ChargerConfigResult>()
    private val wifi = MutableLiveData<OperationResult>()
    private val edit = MutableLiveData<Boolean>()
    private val connectionUpdate = MutableLiveData<OperationResult>()
    private val chargerSaved = MutableLiveData<Boolean>()
    private val delete = MutableLiveData<OperationResult>()
    private val limitSaved = MutableLiveData<OperationResult>()
    private val settings = MutableLiveData<SettingsResult>()
    private val settingsUpdate = MutableLiveData<OperationResult>()
    private val factoryReset = MutableLiveData<OperationResult>()
    private val restoreAvailability = MutableLiveData<OperationResult>()

    fun isLoading(): MutableLiveData<Boolean> = loading
    fun getSnackBarMessage(): MutableLiveData<SnackBarMessage?> = snackBarMessage
    fun getFirmwareUpdate(): MutableLiveData<FirmwareUpdateResult> = firmwareUpdate
    fun getSoftwareUpdate(): MutableLiveData<SoftwareUpdateResult> = softwareUpdate
    fun getNameUpdateResult(): MutableLiveData<OperationResult> = nameUpdate
    fun connectionInfo(): MutableLiveData<ChargerStatusResult> = connectionInfo
    fun chargeLimitResult(): MutableLiveData<ChargerConfigResult> = chargeLimit
    fun wifiResult(): MutableLiveData<OperationResult> = wifi
    fun editResult(): MutableLiveData<Boolean> = edit
    fun connectionUpdate(): MutableLiveData<OperationResult> = connectionUpdate
    fun chargerSaved(): MutableLiveData<Boolean> = chargerSaved
    fun deleteResult(): MutableLiveData<OperationResult> = delete
    fun limitSaved(): MutableLiveData<OperationResult> = limitSaved
    fun getChargerSettings(): MutableLiveData<SettingsResult> = settings
    fun getSettingsUpdateResult(): MutableLiveData<OperationResult> = settingsUpdate
    fun getFactoryResetResult(): MutableLiveData<OperationResult> = factoryReset
    fun getRestoreAvailability(): MutableLiveData<OperationResult> = restoreAvailability

    fun checkFirmwareUpdate(owner: LifecycleOwner, charger: Charger?) = feature(firmwareUpdate, { FirmwareUpdateResult(FirmwareUpdateResult.Status.ERROR, 0) }) {
        ChargerManager.getInstance().hasFirmwareUpdate(charger).observe(owner) { firmwareUpdate.value = it }
    }

    fun checkSoftwareUpdate(owner: LifecycleOwner, charger: Charger?) = feature(softwareUpdate, { SoftwareUpdateResult(SoftwareUpdateResult.Status.ERROR, null, 0) }) {
        ChargerManager.getInstance().hasSoftwareUpdate(charger).observe(owner) { softwareUpdate.value = it }
    }

    fun startFirmwareUpdate(owner: LifecycleOwner, charger: Charger?) = feature(firmwareUpdate, { FirmwareUpdateResult(FirmwareUpdateResult.Status.ERROR, 0) }) {
        ChargerManager.getInstance().updateFirmware(charger).observe(owner) { firmwareUpdate.value = it }
    }

    fun startSoftwareUpdate(owner: LifecycleOwner, charger: Charger?) = feature(softwareUpdate, { SoftwareUpdateResult(SoftwareUpdateResult.Status.ERROR, null, 0) }) {
        ChargerManager.getInstance().updateSoftware(charger).observe(owner) { softwareUpdate.value = it }
    }

    fun updateChargerName(owner: LifecycleOwner, charger: Charger?, name: String) = feature(nameUpdate, ::failed) {
        ChargerManager.getInstance().rename(charger, name).observe(owner) { nameUpdate.value = operation(it) }
    }

    fun loadWifi(owner: LifecycleOwner, charger: Charger?) = feature(connectionInfo, { ChargerStatusResult(OperationResult.Status.ERROR, it, null) }) {
        ChargerManager.getInstance().getWifiStatus(charger).observe(owner) {
            connectionInfo.value = if (it.first != null) ChargerStatusResult(OperationResult.Status.CORRECTO, null, it.first)
            else ChargerStatusResult(OperationResult.Status.ERROR, it.second?.description, null)
        }
    }

    fun loadChargeLimit(owner: LifecycleOwner, charger: Charger?) = feature(chargeLimit, { ChargerConfigResult(OperationResult.Status.ERROR, it, null) }) {
        ChargerManager.getInstance().getAutoLock(charger).observe(owner) {
            chargeLimit.value = if (it.first != null) ChargerConfigResult(OperationResult.Status.CORRECTO, null, it.first)
            else ChargerConfigResult(OperationResult.Status.ERROR, it.second?.description, null)
        }
    }

    /** Whether the charger can be reset to its factory settings from here. */
    fun loadStatus(owner: LifecycleOwner, charger: Charger?) = feature(connectionUpdate, ::failed) {
        ChargerManager.getInstance().isRestoreAvailable(charger).observe(owner) { connectionUpdate.value = operation(it) }
    }

    fun loadChargerStatus(owner: LifecycleOwner, charger: Charger?) = feature(restoreAvailability, ::failed) {
        ChargerManager.getInstance().isRestoreAvailable(charger).observe(owner) { restoreAvailability.value = operation(it) }
    }

    fun saveAutoOff(owner: LifecycleOwner, charger: Charger?, request: PrivorioAutoLock) = feature(limitSaved, ::failed) {
        ChargerManager.getInstance().setAutoLock(charger, request).observe(owner) { limitSaved.value = operation(it) }
    }

    fun saveWifi(owner: LifecycleOwner, charger: Charger?, ssid: String, password: String) = feature(wifi, ::failed) {
        ChargerManager.getInstance().setWifi(charger, ssid, password).observe(owner) { wifi.value = operation(it) }
    }

    fun deleteCharger(activity: Activity, charger: Charger?) = removeCharger(activity, charger?.id?.toString() ?: "")

    /** Unlinks the charger from the user's vendor account. */
    fun removeCharger(activity: Activity, serialNumber: String) {
        val id = serialNumber.toLongOrNull() ?: return delete.setValue(failed(null))
        ChargerManager.getInstance().unlink(id).observe(activity as LifecycleOwner) {
            delete.value = OperationResult(
                if (it.status == FirmwareUpdateState.ResponseStatus.CORRECTO) OperationResult.Status.CORRECTO else OperationResult.Status.ERROR,
                it.message
            )
        }
    }

    fun loadChargerSettings(owner: LifecycleOwner, charger: Charger?) = feature(settings, { SettingsResult(OperationResult.Status.ERROR, it, null) }) {
        ChargerManager.getInstance().getPowerBoost(charger).observe(owner) {
            settings.value = if (it.first != null) SettingsResult(OperationResult.Status.CORRECTO, null, it.first)
            else SettingsResult(OperationResult.Status.ERROR, it.second?.description, null)
        }
    }

    fun updateSettings(owner: LifecycleOwner, charger: Charger?, powerBoost: PrivorioPowerBoost) = feature(settingsUpdate, ::failed) {
        ChargerManager.getInstance().setPowerBoost(charger, powerBoost).observe(owner) { settingsUpdate.value = operation(it) }
    }

    fun restoreFactorySettings(owner: LifecycleOwner, charger: Charger?) = feature(factoryReset, ::failed) {
        ChargerManager.getInstance().restore(charger).observe(owner) { factoryReset.value = operation(it) }
    }

    private fun operation(result: ActionResult) = OperationResult(
        if (result.status == ActionResult.ResponseStatus.CORRECTO) OperationResult.Status.CORRECTO else OperationResult.Status.ERROR,
        result.message
    )

    private fun failed(message: String?) = OperationResult(OperationResult.Status.ERROR, message)

    /** A charger with no SDK charger behind it answers at once with the failure. */
    private fun <T> feature(target: MutableLiveData<T>, failure: (String?) -> T, call: () -> Unit) {
        try {
            call()
        } catch (e: PrivorioFeatureNotAvailableException) {
            target.value = failure(e.description)
        }
    }
}
