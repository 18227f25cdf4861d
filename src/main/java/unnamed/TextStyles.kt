package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

/**
 * Fixed text styles of the banner. They hold no colour, so they do not depend on the applied
 * theme and can be read before it is applied.
 */
object TextStyles {
    val bannerTitle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold)
    val bannerDescription = TextStyle(fontSize = 14.sp)
    val bannerTextLink = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, textDecoration = TextDecoration.Underline)
    val bannerSymbolTitle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Bold)
}
