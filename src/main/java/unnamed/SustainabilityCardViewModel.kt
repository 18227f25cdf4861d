package unnamed

import android.app.Activity
import com.prinevio.azkarga.data.model.dashboard.Sustainability
import java.lang.ref.WeakReference

/**
 * Turns the dashboard's sustainability data into the texts of SustainabilityCard. The activity is
 * held weakly, so the model never keeps a closed screen alive.
 */
class SustainabilityCardViewModel(private val activity: WeakReference<Activity>) {

    data class UiModel(val co2Saved: String, val treesSaved: String, val costAtHome: String)

    fun buildUiModel(sustainability: Sustainability, costAtHome: Double): UiModel =
        UiModel(
            NumberFormatter.formatKilogramsShort(sustainability.totalCO2Saved),
            NumberFormatter.formatInt(sustainability.totalTreeSaved),
            NumberFormatter.formatEuroEs(costAtHome)
        )
}
