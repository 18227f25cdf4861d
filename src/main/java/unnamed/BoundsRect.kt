/*
 * Immutable rectangle stored as left, top, right and bottom edges, from which width, height,
 * centre and corner points are derived on each read. Every operation returns a new instance rather
 * than changing this one: intersect keeps the larger left and top and the smaller right and
 * bottom, and translate shifts every edge by the same amount. contains and overlaps compare points
 * and rectangles against those edges.
 */
package unnamed

import kotlin.math.max

data class BoundsRect(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float
){
    /**
     * The total size of this bounds rectangle represented as an [fw8].
     */
    inline val size: Long get() = iw8.a(width, height)


    inline val center: Long
        get() = ik6.a(left + width / 2.0f, top + height / 2.0f)


    inline val topLeft: Long get() = ik6.a(left, top)
    inline val topCenter: Long get() = ik6.a(left + width / 2.0f, top)
    inline val topRight: Long get() = ik6.a(right, top)
    inline val bottomLeft: Long get() = ik6.a(left, bottom)
    inline val bottomCenter: Long get() = ik6.a(left + width / 2.0f, bottom)
    inline val bottomRight: Long get() = ik6.a(right, bottom)

    /**
     * Empty when width or height is zero or negative; for example, left 5 and right 5 gives true.
     */
    inline val isEmpty: Boolean get() = left >= right || top >= bottom
    inline val width: Float get() = right - left
    inline val height: Float get() = bottom - top

    /**
     * Left and top edges are inclusive and right and bottom exclusive, so a point exactly on the
     * right or bottom edge is outside.
     */
    operator fun contains(offset: Long): Boolean {
        return hk6.m(offset) >= left && hk6.m(offset) < right &&
                hk6.n(offset) >= top && hk6.n(offset) < bottom
    }

    /**
     * No disjoint check is made: [0,10] against [20,30] horizontally gives left 20 and right 10,
     * which isEmpty reports as empty.
     */
    fun intersect(other: BoundsRect): BoundsRect = BoundsRect(
        max(left, other.left),
        max(top, other.top),
        minOf(right, other.right),
        minOf(bottom, other.bottom)
    )

    override fun toString(): String {
        return "Rect.fromLTRB(${rg3.a(left, 1)}, " +
                "${rg3.a(top, 1)}, ${rg3.a(right, 1)}, " +
                "${rg3.a(bottom, 1)})"
    }

    /**
     * Edges that only touch do not overlap: right 10 against other.left 10 returns false.
     */
    fun overlaps(other: BoundsRect): Boolean {
        if (right <= other.left || other.right <= left) return false
        if (bottom <= other.top || other.bottom <= top) return false
        return true
    }

    fun translate(translateX: Float, translateY: Float): BoundsRect = BoundsRect(
        left + translateX,
        top + translateY,
        right + translateX,
        bottom + translateY
    )

    fun intersect(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float
    ): BoundsRect = BoundsRect(
        max(this.left, left),
        max(this.top, top),
        minOf(this.right, right),
        minOf(this.bottom, bottom)
    )

    fun translateBy(offset: Long): BoundsRect = BoundsRect(
        left + hk6.m(offset),
        top + hk6.n(offset),
        right + hk6.m(offset),
        bottom + hk6.n(offset)
    )

    companion object {
        // All edges are 0, so Zero is empty.
        val Zero = BoundsRect(0f, 0f, 0f, 0f)
    }
}
