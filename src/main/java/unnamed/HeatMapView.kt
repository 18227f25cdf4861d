package unnamed

import android.content.Context
import android.content.Intent
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.prinevio.azkarga.data.model.dashboard.HeatMap
import com.prinevio.azkarga.presentation.screen.dashboard.HeatMapActivity
import com.prinevio.azkarga.presentation.screen.dashboard.cards.HeatmapComponentView

/**
 * The dashboard's heat map: a HeatmapComponentView without gestures in a fixed-height frame.
 * A tap opens HeatMapActivity with the same data under the "heatMap" extra it reads.
 */
class HeatMapView(context: Context, heatMap: HeatMap) : FrameLayout(context) {

    init {
        id = generateViewId()
        minimumHeight = (MAP_HEIGHT_DP * resources.displayMetrics.density).toInt()
        (context as? FragmentActivity)?.supportFragmentManager
            ?.beginTransaction()
            ?.replace(id, HeatmapComponentView.newInstance(heatMap, gesturesEnabled = false))
            ?.commitAllowingStateLoss()
        setOnClickListener {
            context.startActivity(Intent(context, HeatMapActivity::class.java).putExtra("heatMap", heatMap))
        }
    }

    private companion object {
        const val MAP_HEIGHT_DP = 240
    }
}
