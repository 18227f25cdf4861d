package unnamed

import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.TextUnit

/**
 * A data class, so two placeholders are equal when all three fields are equal.
 */
data class Placeholder(
        /**
         * Width of the placeholder.
         */
        val width: TextUnit,
        /**
         * Height of the placeholder.
         */
        val height: TextUnit,
        /**
         * How the item should be aligned vertically.
         */
        val placeholderVerticalAlign: PlaceholderVerticalAlign
)
