package unnamed

import android.text.Layout

/**
 * At an offset shared by two lines, upstream picks the earlier line and otherwise the later one.
 */
internal fun Layout.getLineForCursorOffset(offset: Int, upstream: Boolean): Int {
    // If out of text
    if (offset <= 0) {
        return 0
    }
    // Offsets at or beyond the text length map to the last line.
    if (offset >= text.length) {
        return lineCount - 1
    }

    val line = getLineForOffset(offset)

    // If in the line
    val lineStart = getLineStart(line)
    val lineEnd = getLineEnd(line)
    // An offset strictly inside a line has only one possible line.
    if (lineStart != offset && lineEnd != offset) {
        return line
    }

    return if (lineStart == offset) {
        // on line boundary
        if (upstream) line - 1 else line
    } else {
        // lineEnd == offset
        //
        //   a(b)c  d(e)f
        //   012 345 678
        // [0, 3): line is 0, line 0 end is 3
        if (upstream) line else line + 1
    }
}
