/*
 * Slices the text around the bounds from TextUnit2.min and max of size; the before and after
 * variants clamp their windows to 0 and the text length.
 */
package unnamed

public fun StyledText.getSelectedText(): CharSequence {
    return subSequence(TextUnit2.min(this.size), TextUnit2.max(this.size))
}

public fun StyledText.getTextBeforeCursor(numChars: Int): CharSequence {
    return subSequence(kotlin.math.max(0, TextUnit2.min(this.size) - numChars), TextUnit2.min(this.size))
}

public fun StyledText.getTextAfterCursor(numChars: Int): CharSequence {
    return subSequence(TextUnit2.max(this.size), kotlin.math.min(TextUnit2.max(this.size) + numChars, this.length))
}
