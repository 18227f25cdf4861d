package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The text styles of the design system.
 */
data class ThemeTypography(
    val title: TextStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold),
    val header: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold),
    val body: TextStyle = TextStyle(fontSize = 14.sp),
    val description: TextStyle = TextStyle(fontSize = 12.sp),
    val value: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold),
    val link: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold),
)
