package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.prinevio.clientes.cargadores.privorio.comun.manager.exception.PrivorioFeatureNotAvailableException

/**
 * The schedule form: the week days picked (Monday first) and the add, change or delete of the
 * schedule on the charger through the charger bridge.
 */
class ProgramacionViewModel : ViewModel() {

    var selectedDays = BooleanArray(7)
    private val showSuccessDialog = MutableLiveData<Boolean>()
    private val showErrorDialog = MutableLiveData<Boolean>()
    private val scheduleSaved = MutableLiveData<Boolean>()
    private val loading = MutableLiveData<Boolean>()
    private val snackBar = MutableLiveData<SnackBarMessage?>()

    fun getShowSuccessDialog(): MutableLiveData<Boolean> = showSuccessDialog
    fun getShowErrorDialog(): MutableLiveData<Boolean> = showErrorDialog
    fun getScheduleSaved(): MutableLiveData<Boolean> = scheduleSaved
    fun getLoading(): MutableLiveData<Boolean> = loading
    fun getSnackBar(): MutableLiveData<SnackBarMessage?> = snackBar

    fun createSchedule(owner: LifecycleOwner, charger: Charger?, id: Int, start: String, end: String, days: BooleanArray) =
        send(owner) { ChargerManager.getInstance().addSchedule(charger, request(id, start, end, days)) }

    fun updateSchedule(owner: LifecycleOwner, charger: Charger?, id: Int, start: String, end: String, days: BooleanArray) =
        send(owner) { ChargerManager.getInstance().updateSchedule(charger, request(id, start, end, days)).let(::asAction) }

    fun deleteSchedule(owner: LifecycleOwner, charger: Charger?, schedule: Programacion) =
        send(owner) {
            ChargerManager.getInstance().deleteSchedule(charger, request(schedule.id, schedule.startTime, schedule.endTime, schedule.days)).let(::asAction)
        }

    /** The form shows "HH:mm"; the charger keeps "HHmm". */
    private fun request(id: Int, start: String, end: String, days: BooleanArray) = ScheduleRequest(
        id, start.replace(":", ""), end.replace(":", ""), days[0], days[1], days[2], days[3], days[4], days[5], days[6], 0, 0
    )

    private fun asAction(result: PrivorioLiveData<*>): PrivorioLiveData<ActionResult> {
        val action = PrivorioLiveData<ActionResult>()
        result.observeForever(object : androidx.lifecycle.Observer<Any?> {
            override fun onChanged(value: Any?) {
                result.removeObserver(this)
                val ok = (value as? ScheduleUpdateResult)?.status == ScheduleUpdateResult.ResponseStatus.CORRECTO
                        || (value as? ScheduleDeleteResult)?.status == ScheduleDeleteResult.ResponseStatus.CORRECTO
                action.value = ActionResult(if (ok) ActionResult.ResponseStatus.CORRECTO else ActionResult.ResponseStatus.ERROR, null)
            }
        })
        return action
    }

    /** A saved schedule closes the form; a refused one offers the error dialog. */
    private fun send(owner: LifecycleOwner, call: () -> PrivorioLiveData<ActionResult>) {
        loading.value = true
        try {
            call().observe(owner) {
                loading.value = false
                if (it.status == ActionResult.ResponseStatus.CORRECTO) scheduleSaved.value = true else showErrorDialog.value = true
            }
        } catch (e: PrivorioFeatureNotAvailableException) {
            loading.value = false
            snackBar.value = SnackBarMessage(e.description, SnackBarMessage.SnackbarType.ERROR)
        }
    }
}
