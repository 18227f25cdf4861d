/*
 * A closed set of outline shapes (plain rect, rounded rect and arbitrary path), each exposing its
 * bounding Rect as bounds.
 */
package unnamed

internal sealed class Outline2 {
    abstract val bounds: Rect

    data class RectOutline(
        val rect: Rect
    ) : Outline2() {
        override val bounds: Rect get() = rect
    }

    data class RoundRectOutline(
        val roundRect: RoundRect
    ) : Outline2() {
        override val bounds: Rect get() = roundRect.boundingRect
        /**
         * Built once at construction and only for rounded rects that aren't simple; simple ones
         * leave it null.
         */
        val roundRectPath: Path? =
            if (!roundRect.isSimple) {
                Path().apply { addRoundRect(roundRect) }
            } else {
                null
            }
    }

    /**
     * A plain class, so two PathOutlines are equal only if they are the same object; bounds is
     * recomputed on every read.
     */
    class PathOutline(val path: Path) : Outline2() {
        override val bounds: Rect get() = path.getBounds()
    }
}
