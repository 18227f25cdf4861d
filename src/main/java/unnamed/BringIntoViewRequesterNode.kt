/*
 * Keeps this node's box, in root pixel coordinates, in the shared request list and swaps it out
 * whenever the layout is positioned again. Each onGloballyPositioned call computes the box in one
 * of two ways: it maps the rectProvider's local rect through calculateRect, or it rounds
 * boundsInRoot. It then passes the box to updateRect. updateRect removes cachedRect, adds the new
 * box if it is non-empty, calls notifyRequest and remembers the box. onDetach sends null, so the
 * entry is withdrawn.
 */
package unnamed

import android.graphics.Rect
import android.view.View

import androidx.compose.ui.Modifier

/**
 * Keeps this node's bounds, in root coordinates, registered in [request].
 */
abstract class BringIntoViewRequesterNode(
    rect: ((LayoutCoordinates) -> LayoutRect)?
) : Modifier.Node(), PositionAwareNode {
    open var rectProvider: ((LayoutCoordinates) -> LayoutRect)? = rect

    abstract val request: ItemVector<Rect>

    /**
     * The last [Rect] added to [request], or null if none is registered.
     */
    var cachedRect: Rect? = null

    /**
     * Called after [request] has been updated.
     */
    abstract fun notifyRequest(newRequest: ItemVector<Rect>)

    override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
        // The provider wins when it is set; the node falls back to its whole bounds in root only
        // when it is null.
        val rect =
            rectProvider?.let { rectProvider ->
                calculateRect(coordinates, rectProvider(coordinates))
            } ?: LayoutCoordinatesUtils.boundsInRoot(coordinates).let {
                Rect(
                    MathUtils.roundToInt(it.left),
                    MathUtils.roundToInt(it.top),
                    MathUtils.roundToInt(it.right),
                    MathUtils.roundToInt(it.bottom)
                )
            }
        updateRect(rect)
    }

    /**
     * Maps the corners of [localRect] to root coordinates and returns their bounding box.
     */
    fun calculateRect(
        layoutCoordinates: LayoutCoordinates,
        localRect: LayoutRect
    ): Rect {
        val rootCoordinates = LayoutCoordinatesUtils.findRoot(layoutCoordinates)

        // Mapping all four corners, not just two, keeps the box right when the path to the root
        // rotates or skews the rect.
        val topLeft = rootCoordinates.localPositionOf(layoutCoordinates, localRect.topLeft)
        val topRight = rootCoordinates.localPositionOf(layoutCoordinates, localRect.topRight)
        val bottomLeft = rootCoordinates.localPositionOf(layoutCoordinates, localRect.bottomLeft)
        val bottomRight = rootCoordinates.localPositionOf(layoutCoordinates, localRect.bottomRight)

        // Example: mapped x values of 10, 30, 5 and 25 give left 5 and right 30; top and bottom
        // take the same min and max over y.
        val left =
            FloatMath.min(
                PackedOffset.getX(topLeft),
                PackedOffset.getX(topRight),
                PackedOffset.getX(bottomLeft),
                PackedOffset.getX(bottomRight)
            )
        val top =
            FloatMath.min(
                PackedOffset.getY(topLeft),
                PackedOffset.getY(topRight),
                PackedOffset.getY(bottomLeft),
                PackedOffset.getY(bottomRight)
            )
        val right =
            FloatMath.max(
                PackedOffset.getX(topLeft),
                PackedOffset.getX(topRight),
                PackedOffset.getX(bottomLeft),
                PackedOffset.getX(bottomRight)
            )
        val bottom =
            FloatMath.max(
                PackedOffset.getY(topLeft),
                PackedOffset.getY(topRight),
                PackedOffset.getY(bottomLeft),
                PackedOffset.getY(bottomRight)
            )

        return Rect(
            MathUtils.roundToInt(left),
            MathUtils.roundToInt(top),
            MathUtils.roundToInt(right),
            MathUtils.roundToInt(bottom)
        )
    }

    val view: View
        get() = NodeViews.requireView(this)

    fun updateRect(rect: Rect?) {
        val request = request
        // Removing first stops the previous box from lingering next to the new one.
        cachedRect?.let { request.remove(it) }
        // no-op when the rect is empty or null
        if (rect != null && !rect.isEmpty) {
            request.add(rect)
        }
        // This is called even when nothing was added, so a removal on its own is still reported.
        notifyRequest(request)
        cachedRect = rect
    }

    override fun onDetach() {
        super.onDetach()
        updateRect(null)
    }
}
