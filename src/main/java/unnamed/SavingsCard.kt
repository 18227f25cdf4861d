package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R

/**
 * Dashboard card with the saved cost and the energy and fuel costs it compares. Like
 * ComparisonBarView, creating it replaces whatever parent showed before.
 */
class SavingsCard(
    context: Context,
    savedCost: Double,
    energyCost: Double,
    fuelCost: Double,
    parent: ConstraintLayout
) : ConstraintLayout(context) {

    init {
        LayoutInflater.from(context).inflate(R.layout.dashboard_card, this)
        findViewById<TextView>(R.id.dashboard_card_title).text =
            AzkargaApplication.getStringResource(R.string.dashboard_savings_title)
        findViewById<TextView>(R.id.dashboard_card_first).text = AzkargaApplication.getFormattedString(
            R.string.dashboard_savings_saved, NumberFormatter.formatEuroEs(savedCost))
        findViewById<TextView>(R.id.dashboard_card_second).text = AzkargaApplication.getFormattedString(
            R.string.dashboard_savings_energy, NumberFormatter.formatEuroEs(energyCost))
        findViewById<TextView>(R.id.dashboard_card_third).text = AzkargaApplication.getFormattedString(
            R.string.dashboard_savings_fuel, NumberFormatter.formatEuroEs(fuelCost))
        parent.removeAllViews()
        parent.addView(this, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
}
