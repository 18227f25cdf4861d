/*
 * Inflates a two-bar widget and scales each bar's height by its cost relative to the larger cost,
 * so the larger bar is 84dp tall. Heights are converted from dp to pixels with the screen's
 * display metrics and written into each bar's existing layoutParams.
 */
package unnamed

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View

class CostBarsView(
    context: Context,
    costeEnergia: Double,
    costeCombustible: Double
) {
    val root: View = LayoutInflater.from(context).inflate(R.layout.widget_cost_bars, null)
    
    val energyBar: View = root.findViewById(R.id.energy_bar)
    val fuelBar: View = root.findViewById(R.id.fuel_bar)

    init {
        // Example: energy 30 and fuel 60 give a max of 60, so energy gets 42dp and fuel 84dp
        // before truncation to whole pixels.
        val maxCost = maxOf(costeEnergia, costeCombustible)
        val maxHeightDp = 84f
        val displayMetrics = context.resources.displayMetrics
        
        // Calculamos la altura exacta para la barra de energía
        val energyHeightPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            ((costeEnergia / maxCost) * maxHeightDp).toFloat(),
            displayMetrics
        ).toInt()

        // Calculamos la altura exacta para la barra de combustible
        val fuelHeightPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            ((costeCombustible / maxCost) * maxHeightDp).toFloat(),
            displayMetrics
        ).toInt()

        energyBar.layoutParams.height = energyHeightPx
        fuelBar.layoutParams.height = fuelHeightPx
    }
}
