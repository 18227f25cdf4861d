/*
 * Holds paragraph-level text settings whose defaults are Unspecified or null, checks line height
 * when an instance is built, and combines two styles through merge, which passes each field of the
 * other style to fastMerge.
 */
package unnamed

data class ParagraphStyle(
    val textAlign: TextAlign = TextAlign.Unspecified,
    val textDirection: TextDirection = TextDirection.Unspecified,
    val lineHeight: TextUnit = TextUnit.Unspecified,
    val textIndent: TextIndent? = null,
    val platformStyle: PlatformParagraphStyle? = null,
    val lineHeightStyle: LineHeightStyle? = null,
    val lineBreak: LineBreak = LineBreak.Unspecified,
    val hyphens: Hyphens = Hyphens.Unspecified,
    val textMotion: TextMotion? = null,
) {
    /**
     * Unspecified line height is skipped because only a concrete value can be range-checked; a
     * value such as -2 makes check throw IllegalStateException, so no instance with a negative
     * line height can be built, including through copy.
     */
    init {
        if (lineHeight != TextUnit.Unspecified) {
            check(lineHeight.value >= 0f) {
                "lineHeight can't be negative (${lineHeight.value})"
            }
        }
    }


    fun merge(other: ParagraphStyle?): ParagraphStyle {
        // A null argument returns this same instance unchanged, so merging with nothing allocates
        // no new style.
        if (other == null) return this

        return fastMerge(
            other.textAlign,
            other.textDirection,
            other.lineHeight,
            other.textIndent,
            other.platformStyle,
            other.lineHeightStyle,
            other.lineBreak,
            other.hyphens,
            other.textMotion
        )
    }
}
