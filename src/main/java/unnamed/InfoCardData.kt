package unnamed

import android.view.View
import androidx.annotation.DrawableRes

/**
 * What CardNumbersView shows: the icon, title and subtitle, the main figure with its unit, the
 * supporting line, the price rows and an optional view below them. A null icon or subtitle hides
 * that view.
 */
data class InfoCardData(
    @DrawableRes val customIcon: Int?,
    val title: String,
    val subtitle: String?,
    val contentText: String,
    val detailType: String,
    val supportingText: String,
    val items: List<PriceRow>,
    val additionalView: View?,
)
