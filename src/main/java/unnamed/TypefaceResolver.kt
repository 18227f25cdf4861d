package unnamed

import android.graphics.Typeface

/**
 * Applies weight and style synthesis to [typeface] when the resolved [font] differs from the
 * requested weight or style and the receiver's synthesis flags allow it.
 *
 * Values that are not a [Typeface] are returned unchanged.
 */
internal fun Int.resolveTypeface(
    typeface: Any?,
    font: FontSpec,
    requestedWeight: FontWeightValue,
    requestedStyle: Int
): Any? {
    // Values other than Typeface pass through unchanged.
    if (typeface !is Typeface) return typeface
    // Bold is only synthesized upward: the request is at or above BOLD_BOUND while the font is
    // below it.
    val needBoldSynthesis = TypefaceFlags.supportsWeight(this) &&
        font.weight != requestedWeight &&
        requestedWeight >= FontWeightValue.BOLD_BOUND &&
        font.weight < FontWeightValue.BOLD_BOUND
    val needItalicSynthesis = TypefaceFlags.supportsItalic(this) &&
        !FontStyles.isSameStyle(requestedStyle, font.style)
    if (!needBoldSynthesis && !needItalicSynthesis) return typeface

    // When only italic is synthesized, the font's own weight is kept.
    val weight = if (needBoldSynthesis) {
        requestedWeight.weightValue()
    } else {
        font.weight.weightValue()
    }
    // When only bold is synthesized, the font's own slant is kept.
    val italic = if (needItalicSynthesis) {
        FontStyles.isSameStyle(requestedStyle, FontStyles.styles.italic())
    } else {
        FontStyles.isSameStyle(font.style, FontStyles.styles.italic())
    }
    return TypefaceFactory.create(typeface, weight, italic)
}
