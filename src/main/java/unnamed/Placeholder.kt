package unnamed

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
