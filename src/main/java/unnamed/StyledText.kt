/*
 * A CharSequence that holds text together with optional textSize, fontStyle and ranges values,
 * each clamped at construction to 0..length by TextRanges.coerce. Passing another StyledText as
 * the text stores its inner text, so wrappers never nest. Every CharSequence member delegates to
 * that stored text. Two instances are equal when their class, the three values and the text
 * content all match. hashCode mixes the same parts, using the text's string form.
 */
package unnamed

class StyledText internal constructor(
    text: CharSequence = "",
    textSize: TextUnit2 = TextUnit2.Zero,
    fontStyle: TextUnit2? = null,
    ranges: ActionItem<RangeKey, TextUnit2>? = null
) : CharSequence {
    /**
     * Unwraps a StyledText argument, so text is never itself a StyledText.
     */
    val text: CharSequence = if (text is StyledText) text.text else text

    val textSize: TextUnit2

    val fontStyle: TextUnit2? = fontStyle?.let { TextRanges.coerce(it, 0, text.length) }

    /**
     * Only the value is clamped; copy keeps the key as given.
     */
    val ranges: ActionItem<RangeKey, TextUnit2>? = ranges?.copy(
        value = TextRanges.coerce(ranges.value, 0, text.length)
    )

    fun contentEquals(other: CharSequence): Boolean {
        return this.text.contentEquals(other)
    }

    internal fun hasNoRanges(): Boolean =
        ranges == null

    init {
        // textSize has no initializer, so this init block assigns it. Property initializers and
        // init blocks run in declaration order.
        this.textSize = TextRanges.coerce(textSize, 0, text.length)
    }

    internal fun getCharsInto(dst: CharArray, dstOffset: Int, startIndex: Int, endIndex: Int) {
        text.getChars(dst, dstOffset, startIndex, endIndex)
    }

    public operator override fun get(index: Int): Char {
        return text[index]
    }

    override val length: Int
        get() = text.length

    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
        return text.subSequence(startIndex, endIndex)
    }

    override fun toString(): String {
        return text.toString()
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as StyledText
        if (textSize != other.textSize) return false
        if (fontStyle != other.fontStyle) return false
        if (ranges != other.ranges) return false
        // Compares characters rather than identity, so equal text stored in different CharSequence
        // types still counts as equal.
        return contentEquals(other.text)
    }

    public override fun hashCode(): Int {
        // Hashing the string form keeps hashCode consistent with the content-based comparison in
        // equals.
        var result = text.toString().hashCode()
        result = 31 * result + textSize.hashCode()
        result = 31 * result + (fontStyle?.hashCode() ?: 0)
        result = 31 * result + (ranges?.hashCode() ?: 0)
        return result
    }
}
