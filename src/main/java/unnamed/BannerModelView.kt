/*
 * Holds a banner's optional texts and a click callback that does nothing by default.
 */
package unnamed

import kotlin.Unit

data class BannerModelView(
    val title: String? = null,
    val symbolTitle: String? = null,
    val description: String? = null,
    val textLink: String? = null,
    val onClick: () -> Unit = {},
)
