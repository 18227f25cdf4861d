package unnamed

/**
 * What one bar of the chart stands for, and so how many bars there are: the hours of a day, the
 * days of a week or month, the months of a year, or the entries of a period in list order.
 */
sealed class ChartVista {

    abstract fun barCount(): Int

    object Day : ChartVista() {
        override fun barCount() = 24
    }

    object Week : ChartVista() {
        override fun barCount() = 7
    }

    /** days is the number of days of the month shown, 28 to 31. */
    data class Month(val days: Int = 31) : ChartVista() {
        override fun barCount() = days
    }

    object Year : ChartVista() {
        override fun barCount() = 12
    }

    data class Period(val count: Int) : ChartVista() {
        override fun barCount() = count
    }
}
