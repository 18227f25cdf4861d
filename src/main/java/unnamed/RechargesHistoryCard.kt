package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import com.prinevio.azkarga.data.model.dashboard.RechargesHistory

/**
 * Dashboard card with the number of recharges: total, at home, in public and the average. Creating
 * it replaces whatever parent showed before.
 */
class RechargesHistoryCard(
    context: Context,
    rechargesHistory: RechargesHistory,
    parent: ConstraintLayout
) : ConstraintLayout(context) {

    init {
        LayoutInflater.from(context).inflate(R.layout.dashboard_card, this)
        findViewById<TextView>(R.id.dashboard_card_title).text = AzkargaApplication.getFormattedString(
            R.string.dashboard_recharges_title, NumberFormatter.formatInt(rechargesHistory.totalRecharges))
        findViewById<TextView>(R.id.dashboard_card_first).text = AzkargaApplication.getFormattedString(
            R.string.dashboard_recharges_at_home, NumberFormatter.formatInt(rechargesHistory.totalRechargesAtHome))
        findViewById<TextView>(R.id.dashboard_card_second).text = AzkargaApplication.getFormattedString(
            R.string.dashboard_recharges_in_public, NumberFormatter.formatInt(rechargesHistory.totalRechargesInPublic))
        findViewById<TextView>(R.id.dashboard_card_third).text = AzkargaApplication.getFormattedString(
            R.string.dashboard_recharges_average, NumberFormatter.formatInt(rechargesHistory.rechargesAverage))
        parent.removeAllViews()
        parent.addView(this, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
}
