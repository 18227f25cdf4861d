/*
 * Writes the badge count as text only when showText is true.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun AvatarBadgeTextContent(showText: Boolean, count: Int) {
    if (showText) {
        Text(text = count.toString())
    }
}
