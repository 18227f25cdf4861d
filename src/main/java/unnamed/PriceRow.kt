package unnamed

import androidx.annotation.DrawableRes

/**
 * One row of a price list: a label and either a value or an icon. A struck-through value is a
 * price that a later row replaces.
 */
data class PriceRow(
    val label: String,
    val value: String?,
    val strikethrough: Boolean,
    @DrawableRes val icon: Int?,
)
