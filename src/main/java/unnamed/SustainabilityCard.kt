package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R

/**
 * Dashboard card with the CO2 and trees saved. Creating it replaces whatever parent showed before;
 * bind fills in the texts.
 */
class SustainabilityCard(context: Context, parent: ConstraintLayout) : ConstraintLayout(context) {

    init {
        LayoutInflater.from(context).inflate(R.layout.dashboard_card, this)
        findViewById<TextView>(R.id.dashboard_card_title).text =
            AzkargaApplication.getStringResource(R.string.dashboard_sustainability_title)
        parent.removeAllViews()
        parent.addView(this, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    fun bind(model: SustainabilityCardViewModel.UiModel) {
        findViewById<TextView>(R.id.dashboard_card_first).text =
            AzkargaApplication.getFormattedString(R.string.dashboard_sustainability_co2, model.co2Saved)
        findViewById<TextView>(R.id.dashboard_card_second).text =
            AzkargaApplication.getFormattedString(R.string.dashboard_sustainability_trees, model.treesSaved)
        findViewById<TextView>(R.id.dashboard_card_third).text =
            AzkargaApplication.getFormattedString(R.string.dashboard_sustainability_cost, model.costAtHome)
    }
}
