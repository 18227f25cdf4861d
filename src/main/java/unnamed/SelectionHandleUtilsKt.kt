/*
 * Places a selection handle by choosing a horizontal position from the bidi run direction compared
 * with the paragraph direction. It then clamps that position and the line bottom into the layout
 * size.
 */
package unnamed

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.geometry.Offset

internal fun TextLayoutResult.getHandleHorizontalOffset(
    offset: Int,
    isStart: Boolean,
    areHandlesCrossed: Boolean
): Float {
    // The start handle, or a crossed end handle, reads its own offset; otherwise the handle reads
    // the character before it, so offset 7 reads 6 and offset 0 stays 0.
    val handleOffset =
        if ((isStart && !areHandlesCrossed) || (!isStart && areHandlesCrossed)) {
            offset
        } else {
            (offset - 1).coerceAtLeast(minimumValue = 0)
        }
    val handleDirection = getBidiRunDirection(handleOffset)

    return getHorizontalPosition(
        offset = offset,
        usePrimaryDirection = handleDirection == getParagraphDirection(offset)
    )
}

internal fun TextLayoutResult.getHandlePosition(
    offset: Int,
    isStart: Boolean,
    areHandlesCrossed: Boolean
): Offset {
    val handleLine = getLineForOffset(offset)
    // An offset past the last line gives Offset.Unspecified.
    if (handleLine >= lineCount) {
        return Offset.Unspecified
    }
    val handleHorizontalCoordinate =
        getHandleHorizontalOffset(
            offset = offset,
            isStart = isStart,
            areHandlesCrossed = areHandlesCrossed
        )
    return Offset(
        x = handleHorizontalCoordinate.coerceIn(minimumValue = 0f, maximumValue = size.width.toFloat()),
        y = getLineBottom(handleLine).coerceIn(0f, size.height.toFloat())
    )
}
