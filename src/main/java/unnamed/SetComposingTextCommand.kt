package unnamed

/**
 * Set the given text to the composing text.
 *
 * @param annotatedString the style annotated string to be committed
 * @param newCursorPosition If > 0, this is the desired cursor position after the inserted text.
 * In other words, the index of the next character after inserted text. If <= 0, this is the
 * desired cursor position behind the inserted text.
 */
public class SetComposingTextCommand(
    public val annotatedString: AnnotatedText,
    public val newCursorPosition: Int
) : EditCommand {
    /**
     * Set the given text to the composing text.
     *
     * @param text the text to be committed
     * @param newCursorPosition If > 0, this is the desired cursor position after the inserted text.
     * In other words, the index of the next character after inserted text. If <= 0, this is the
     * desired cursor position behind the inserted text.
     */
    public constructor(text: String, newCursorPosition: Int) : this(
        annotatedString = AnnotatedText(text = text),
        newCursorPosition = newCursorPosition
    )

    /** The text to be committed. */
    public val text: String get() = annotatedString.text

    /**
     * When a composition exists it is replaced; otherwise the selection is replaced, so a
     * collapsed cursor inserts the text. In both cases the new composition starts where the
     * replaced range started.
     */
    override fun applyTo(buffer: EditingBuffer) {
        with(buffer) {
            if (hasComposition()) {
                val compositionStart = compositionStart

                replaceNoFinalOp(compositionStart, compositionEnd, text)

                // Empty text sets no composition span, because the range would have zero length.
                if (text.isNotEmpty()) {
                    setComposition(compositionStart, text.length + compositionStart)
                }
            } else {
                val selectionStart = selectionStart

                replaceNoFinalOp(selectionStart, selectionEnd, text)

                if (text.isNotEmpty()) {
                    setComposition(selectionStart, text.length + selectionStart)
                }
            }

            // The offset is applied to the cursor left by the replace. For example, a
            // newCursorPosition of 1 adds 0. A value of 0 with 3 characters of text subtracts 3.
            // The sum is then clamped to the range 0 to length.
            val newCursor = cursor + if (newCursorPosition > 0) {
                // When newCursorPosition is positive, set the cursor to the end of inserted text:
                val cursorTempPosition = newCursorPosition - 1
                cursorTempPosition
            } else {
                // When newCursorPosition is negative, set the cursor to the start of inserted text:
                val cursorTempPosition = newCursorPosition - text.length
                cursorTempPosition
            }

            // make sure cursor is always inside the buffer
            commitFinalOp(newCursor.coerceIn(0, length))
        }
    }

    /**
     * Equality and hashCode use only the plain text and the cursor position, so commands whose
     * annotations differ still compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetComposingTextCommand) return false

        if (text != other.text) return false
        if (newCursorPosition != other.newCursorPosition) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + newCursorPosition
        return result
    }

    override fun toString(): String {
        return "SetComposingTextCommand(text='$text', newCursorPosition=$newCursorPosition)"
    }
}
