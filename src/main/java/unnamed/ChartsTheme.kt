package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * The bar chart's colours, sizes and text styles, taken from the theme that ThemeManager applied.
 */
class ChartsTheme(
    val colors: ChartsColors,
    val dimens: ChartsDimens,
    val typography: ChartsTypography
) {
    companion object {
        val values: ChartsTheme
            get() = ThemeManager.provider.let {
                ChartsTheme(
                    ChartsColors(it.colors.background, it.colors.borderGeneral1),
                    ChartsDimens(),
                    ChartsTypography(it.typography)
                )
            }
    }
}

/** ARGB colours of the chart area and of its grid lines. */
data class ChartsColors(val chartBackground: Int, val gridLine: Int)

/** chartHeight in dp; cornerRadius in dp, of the bars' top corners and of the placeholders. */
data class ChartsDimens(val chartHeight: Int = 200, val cornerRadius: Float = 4f)

class ChartsTypography(private val typography: ThemeTypography) {

    /** The range labels on the right. */
    fun caption(): TextStyle = typography.description

    /** The x-axis labels and the average. */
    fun label(): TextStyle = typography.description.copy(fontSize = 10.sp)
}
