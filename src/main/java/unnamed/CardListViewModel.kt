package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

/**
 * The chargers linked to the user's vendor account, as the home-charger screens list them.
 */
class CardListViewModel : ViewModel() {

    private val chargers = MutableLiveData<List<Charger>>()

    fun getCards(): LiveData<List<Charger>> = chargers

    fun getChargers(): LiveData<List<Charger>> = chargers

    /** Asks the vendor cloud for the account's chargers; a failed list leaves the last one. */
    fun load() {
        val answer = ChargerManager.getInstance().getChargerList()
        answer.observeForever(object : Observer<androidx.core.util.Pair<List<Charger>, com.privorio.wallboxutils.model.PrivorioError>> {
            override fun onChanged(value: androidx.core.util.Pair<List<Charger>, com.privorio.wallboxutils.model.PrivorioError>) {
                answer.removeObserver(this)
                value.first?.let { chargers.value = it }
            }
        })
    }
}
