package unnamed

import android.content.Context
import java.text.DateFormatSymbols

/**
 * The x-axis labels of the bar chart, one per bar of the vista, in the locale of the context.
 */
object ChartLabelProvider {

    fun getLabels(vista: ChartVista, context: Context): List<String> {
        val symbols = DateFormatSymbols.getInstance(context.resources.configuration.locales[0])
        return when (vista) {
            is ChartVista.Day -> (0 until vista.barCount()).map { "%02d".format(it) }
            // shortWeekdays starts at index 1 with Sunday, the first bar of the week.
            is ChartVista.Week -> (1..vista.barCount()).map { symbols.shortWeekdays[it] }
            is ChartVista.Year -> (0 until vista.barCount()).map { symbols.shortMonths[it] }
            is ChartVista.Month, is ChartVista.Period -> (1..vista.barCount()).map { it.toString() }
        }
    }
}
