/*
 * Turns chart series into stacked bar data. formatDates normalises date strings to the "dd/MM/yyyy
 * HH" pattern. buildStackedBars parses that pattern to pick a bar slot for each value according to
 * the ChartVista, adding values that share a slot through sumValues. buildChartData wraps those
 * bars, the vista's labels and the labelled series into ChartData.Bars.
 */
package unnamed

import android.content.Context

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ChartDataBuilder {
    companion object {

        /**
         * Converts each date from the given pattern into "dd/MM/yyyy HH". A single unparseable
         * entry logs the error and makes the whole result null instead of a partial list.
         */
        fun formatDates(dates: List<String>, format: String): List<String>? {
            try {
                return dates.map {
                    SimpleDateFormat("dd/MM/yyyy HH", Locale.getDefault()).format(
                        SimpleDateFormat(
                            format,
                            Locale.getDefault()
                        )
                            .parse(it)!!
                    )
                }
            } catch (ex: Exception) {
                AppLogger.error(
                    Companion::class.java.simpleName,
                    ExceptionMessages.toMessage(ex)
                )
                return null
            }
        }

        /**
         * Emits one model per series entry, in input order, and a null entry yields barCount nulls
         * in black. Only dates whose index also exists in the series' values are counted.
         */
        fun buildStackedBars(vista: ChartVista, series: List<ChartSeries?>): List<StackedBarsModel> {
            val stackedBars = mutableListOf<StackedBarsModel>()
            series.forEach { serie ->
                val values: MutableList<Number?> =
                    MutableList(vista.barCount()) { _ -> null }
                serie?.dates()?.forEachIndexed { index, s ->
                    val calendar = Calendar.getInstance().apply {
                        time = SimpleDateFormat(
                            "dd/MM/yyyy HH",
                            Locale.getDefault()
                        ).parse(s)!!
                    }

                    if (index < serie.values().size) {
                        when (vista) {
                            is ChartVista.Period -> {
                                values[index] = sumValues(values[index], serie.values()[index])
                            }

                            is ChartVista.Month -> {
                                // DAY_OF_MONTH is one-based, so a date on the 15th lands in slot
                                // 14.
                                values[calendar.get(Calendar.DAY_OF_MONTH) - 1] = sumValues(
                                    values[calendar.get(Calendar.DAY_OF_MONTH) - 1],
                                    serie.values()[index]
                                )
                            }

                            is ChartVista.Day -> {
                                // HOUR_OF_DAY runs from 0 to 23, giving one slot per hour.
                                values[calendar.get(Calendar.HOUR_OF_DAY)] = sumValues(
                                    values[calendar.get(Calendar.HOUR_OF_DAY)],
                                    serie.values()[index]
                                )
                            }

                            is ChartVista.Year -> {
                                // Calendar.MONTH is zero-based, so January is slot 0 and December
                                // is slot 11.
                                values[calendar.get(Calendar.MONTH)] = sumValues(
                                    values[calendar.get(Calendar.MONTH)],
                                    serie.values()[index]
                                )
                            }

                            is ChartVista.Week -> {
                                // DAY_OF_WEEK has SUNDAY as 1, so Sunday maps to slot 0 and
                                // Saturday to slot 6.
                                values[calendar.get(Calendar.DAY_OF_WEEK) - 1] =
                                    sumValues(
                                        values[calendar.get(Calendar.DAY_OF_WEEK) - 1],
                                        serie.values()[index]
                                    )
                            }
                        }
                    }
                }

                stackedBars.add(
                    StackedBarsModel(
                        stackedValues = values,
                        color = serie?.color() ?: parseColor("#000000")
                    )
                )
            }
            return stackedBars
        }

        /**
         * Adds two values while tolerating null and returns a Float or null: null plus null stays
         * null, null plus 3 gives 3.0, and 2 plus 3 gives 5.0.
         */
        fun sumValues(actual: Number?, sum: Number?): Number? =
            when {
                actual == null -> when {
                    sum != null -> sum.toFloat()
                    else -> null
                }

                sum == null -> actual.toFloat()
                else -> actual.toFloat() + sum.toFloat()
            }

        /**
         * Falls back to opaque black when Color.parseColor rejects the string.
         */
        fun parseColor(color: String): Int =
            try {
                android.graphics.Color.parseColor(color)
            } catch (ex: IllegalArgumentException) {
                android.graphics.Color.parseColor("#000000")
            }

        /**
         * Returns the number of days in the parsed date's month, such as 29 for February of a leap
         * year, or null when parse returns null.
         */
        fun getMaxDayOfMonth(date: String, format: String): Int? {
            val formatter = SimpleDateFormat(format, Locale.getDefault())
            formatter.parse(date)?.let { parsedDate ->
                val calendar = Calendar.getInstance()
                calendar.time = parsedDate
                return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            } ?: return null
        }

        /**
         * The legend list keeps only series with a non-empty label, and it becomes null rather
         * than empty when no series qualifies.
         */
        fun buildChartData(
            context: Context,
            series: List<ChartSeries?>,
            vista: ChartVista,
            unit: String,
            showAverage: Boolean
        ): ChartData =
            ChartData.Bars(
                values = buildStackedBars(
                    vista = vista,
                    series = series
                ),
                description = ChartLabelProvider.getLabels(
                    vista,
                    context
                ),
                units = unit,
                seriesList = series
                    .mapNotNull { serie ->
                        serie?.label()?.takeIf { it.isNotEmpty() }?.let {
                            SeriesInfo(
                                serie.color(),
                                it,
                                serie.value(),
                                serie.units(),
                                serie.isBase()
                            )
                        }
                    }.takeIf { it.isNotEmpty() },
                isAverageForeseen = showAverage
            )

        /**
         * Lenient parsing is turned off, and any exception while parsing with the "yyyy" pattern
         * yields false.
         */
        fun isValidYear(dateString: String): Boolean {
            return try {
                val formato = SimpleDateFormat("yyyy", Locale.getDefault())
                formato.isLenient = false
                formato.parse(dateString)
                true
            } catch (e: Exception) {
                false
            }
        }
    }
}
