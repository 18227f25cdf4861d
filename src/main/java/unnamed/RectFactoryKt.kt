/*
 * Builds BoundsRect values from packed Long offsets and sizes, unpacked by PackedOffset and
 * PackedSize.
 */
package unnamed

fun fromCorners(topLeft: Long, bottomRight: Long): BoundsRect {
    return BoundsRect(
        PackedOffset.x(topLeft),
        PackedOffset.y(topLeft),
        PackedOffset.x(bottomRight),
        PackedOffset.y(bottomRight)
    )
}

/**
 * Right and bottom are offset plus size: offset (10, 20) with size 30 by 40 gives the rect (10,
 * 20, 40, 60).
 */
fun fromOffsetSize(offset: Long, size: Long): BoundsRect {
    return BoundsRect(
        PackedOffset.x(offset),
        PackedOffset.y(offset),
        PackedOffset.x(offset) + PackedSize.width(size),
        PackedOffset.y(offset) + PackedSize.height(size)
    )
}
