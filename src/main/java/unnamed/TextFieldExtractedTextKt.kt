/*
 * Converts a TextFieldValue into an ExtractedText that always describes the whole text and its
 * selection.
 */
package unnamed

import androidx.compose.ui.text.input.TextFieldValue
import android.view.inputmethod.ExtractedText

internal fun TextFieldValue.toExtractedText(): ExtractedText = buildExtractedText()

/**
 * Build an ExtractedText from TextFieldValue
 */
internal fun TextFieldValue.buildExtractedText(): ExtractedText = ExtractedText().also {
    it.text = this.text
    it.startOffset = 0 // always start from 0
    it.partialEndOffset = this.text.length
    it.partialStartOffset = -1 // -1 means full text
    // min and max normalise a reversed selection, e.g. (5, 2) becomes start 2 and end 5.
    it.selectionStart = this.selection.min
    it.selectionEnd = this.selection.max

    // Any newline clears the flags, and text without one is marked single-line.
    it.flags = if (this.text.contains('\n')) {
        0
    } else {
        ExtractedText.FLAG_SINGLE_LINE
    }
}
