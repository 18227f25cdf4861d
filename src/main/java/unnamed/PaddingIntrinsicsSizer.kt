/*
 * Adapts a PaddingSpec to the PixelInsets interface by converting each side's padding to whole
 * pixels with the given density. Left and right also take a layout direction, while top and bottom
 * do not. Equality and hashing depend only on the wrapped spec, and toString prints its four
 * sides.
 */
package unnamed

internal class PaddingIntrinsicsSizer(
    private val paddingValues: PaddingSpec
) : PixelInsets {
    /**
     * with(density) brings roundToPx into scope, so the padding is rounded to pixels at that
     * density.
     */
    override fun getTopPx(density: Density2): Int = with(density) {
        paddingValues.calculateTopPadding().roundToPx()
    }

    /**
     * Right comes from calculateRightPadding with the layout direction, so its pixel value can
     * differ between directions.
     */
    override fun getRightPx(
        density: Density2,
        layoutDirection: LayoutDir
    ): Int =
        with(density) {
            paddingValues
                .calculateRightPadding(layoutDirection)
                .roundToPx()
        }

    override fun getBottomPx(density: Density2): Int =
        with(density) {
            paddingValues
                .calculateBottomPadding()
                .roundToPx()
        }

    override fun getLeftPx(
        density: Density2,
        layoutDirection: LayoutDir
    ): Int =
        with(density) {
            paddingValues
                .calculateLeftPadding(layoutDirection)
                .roundToPx()
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaddingIntrinsicsSizer) return false

        // Two sizers wrapping equal specs are equal, which matches hashCode returning the spec's
        // hash.
        return other.paddingValues == paddingValues
    }

    override fun hashCode(): Int {
        return paddingValues.hashCode()
    }

    override fun toString(): String {
        // A fixed left-to-right direction makes left and right print as start and end.
        val layoutDirection = LayoutDir.Ltr
        val start = paddingValues.calculateLeftPadding(layoutDirection)
        val top = paddingValues.calculateTopPadding()
        val end = paddingValues.calculateRightPadding(layoutDirection)
        val bottom = paddingValues.calculateBottomPadding()

        return "PaddingValues(" +
                "${DimensionProvider.format(start)}, " +
                "${DimensionProvider.format(top)}, " +
                "${DimensionProvider.format(end)}, " +
                "${DimensionProvider.format(bottom)})"
    }
}
