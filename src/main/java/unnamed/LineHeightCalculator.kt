package unnamed

/**
 * Helper class to calculate and cache the constraints to be used when a TextField has a
 * requirement on a specific line count. The measured line heights are cached and reused.
 *
 * @param layoutDirection Text layout direction
 * @param inputTextStyle Input text style of the text field
 * @param density Measuring density
 * @param fontFamilyResolver Font family resolver used for measuring text
 */
internal class LineHeightCalculator private constructor(
    val layoutDirection: LayoutDirection,
    inputTextStyle: ResolvedTextStyle,
    val density: Density,
    val fontFamilyResolver: FontFamily.Resolver
) {
    /**
     * obtain compares a caller's style against this value to decide on reuse. mergedStyle is the
     * one used for measuring.
     */
    val textStyle = inputTextStyle

    private val mergedStyle: ResolvedTextStyle =
        resolveDefaults(inputTextStyle, layoutDirection)

    /**
     * NaN marks the heights as not yet measured. Both are filled together on first use and then
     * kept for the life of the instance.
     */
    private var singleLineHeight: Float = Float.NaN

    private var lineHeightIncrement: Float = Float.NaN

    /** Calculates constraints whose minimum height fits [minLines] lines. */
    fun getConstraintsForLines(inConstraints: Constraints, minLines: Int): Constraints {
        var singleLineHeightLocal = singleLineHeight
        var lineHeightIncrementLocal = lineHeightIncrement

        // Two sample paragraphs are measured once. The increment is the two-line height minus the
        // one-line height, for example 38 - 20 = 18.
        if (singleLineHeightLocal.isNaN() || lineHeightIncrementLocal.isNaN()) {
            val singleLineParagraph = Paragraph(
                text = LineHeightSamples.singleLine, style = mergedStyle, constraints = Constraints(),
                density = this.density, fontFamilyResolver = this.fontFamilyResolver, maxLines = 1,
                ellipsis = false
            )

            val twoLinesParagraph = Paragraph(
                text = LineHeightSamples.twoLines,
                style = mergedStyle,
                constraints = Constraints(),
                density = this.density,
                fontFamilyResolver = this.fontFamilyResolver,
                maxLines = 2,
                ellipsis = false
            )

            singleLineHeightLocal = singleLineParagraph.height
            lineHeightIncrementLocal = twoLinesParagraph.height - singleLineHeightLocal

            singleLineHeight = singleLineHeightLocal
            lineHeightIncrement = lineHeightIncrementLocal
        }

        // For a single line the incoming minimum is kept. Otherwise the first line plus one
        // increment per extra line is rounded, for example 20 + 18 * 2 = 56 for three lines, then
        // limited to [0, maxHeight]. This value replaces inConstraints.minHeight even when it is
        // smaller.
        val minHeight =
            if (minLines == 1) {
                inConstraints.minHeight
            } else {
                val minHeightLocal =
                    Math.round(singleLineHeightLocal + lineHeightIncrementLocal * (minLines - 1))
                        .coerceAtLeast(minimumValue = 0)
                        .coerceAtMost(inConstraints.maxHeight)
                minHeightLocal
            }
        // Width bounds and maxHeight pass through unchanged.
        return Constraints(
            minWidth = inConstraints.minWidth,
            maxWidth = inConstraints.maxWidth,
            minHeight = minHeight,
            maxHeight = inConstraints.maxHeight
        )
    }

    companion object {
        /** Obtains a shared instance for the given set of parameters. If a current one is
         * still valid, it will be reused. Otherwise, it creates a new instance and caches it.
         */
        fun obtain(
            minMaxUtil: LineHeightCalculator?,
            layoutDirection: LayoutDirection,
            paramStyle: ResolvedTextStyle,
            density: Density,
            fontFamilyResolver: FontFamily.Resolver
        ): LineHeightCalculator {
            // The caller's own instance is reused first when all inputs match. The resolver must
            // be the same object, and density is matched on its density value only.
            if (
                minMaxUtil != null && layoutDirection == minMaxUtil.layoutDirection &&
                paramStyle == minMaxUtil.textStyle && density.density == minMaxUtil.density.density &&
                fontFamilyResolver === minMaxUtil.fontFamilyResolver
            ) {
                return minMaxUtil
            }

            // Next the shared instance is tried. A miss builds a new instance and replaces the
            // shared one, so only the latest parameter set is shared.
            val util = sharedInstance
            return if (
                util != null && layoutDirection == util.layoutDirection &&
                paramStyle == util.textStyle && density.density == util.density.density &&
                fontFamilyResolver === util.fontFamilyResolver
            ) {
                util
            } else {
                LineHeightCalculator(
                    layoutDirection,
                    resolveDefaults(paramStyle, layoutDirection),
                    createDensity(density.density, density.fontScale),
                    fontFamilyResolver
                ).also { sharedInstance = it }
            }
        }

        /**
         * Holds only the most recently created instance.
         */
        private var sharedInstance: LineHeightCalculator? = null
    }
}
