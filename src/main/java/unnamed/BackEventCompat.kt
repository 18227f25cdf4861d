package unnamed

import android.window.BackEvent

/**
 * Wraps the platform BackEvent, which needs API 34. Callers must check the SDK level before
 * constructing it.
 */
@androidx.annotation.RequiresApi(34)
internal class BackEventCompat(
    /** X location of the touch point of this event. */
    val touchX: Float,
    /** Y location of the touch point of this event. */
    val touchY: Float,
    /** How far along the back gesture is. */
    val progress: Float,
    /** Indicates which edge the swipe starts from. */
    val swipeEdge: Int
) {

    constructor(backEvent: BackEvent) : this(
        BackEventAccessor.touchX(backEvent),
        BackEventAccessor.touchY(backEvent),
        BackEventAccessor.progress(backEvent),
        BackEventAccessor.swipeEdge(backEvent)
    )

    override fun toString(): String {
        return ("BackEventCompat{touchX=" + touchX
                + ", touchY=" + touchY
                + ", progress=" + progress
                + ", swipeEdge=" + swipeEdge + "}")
    }

    /**
     * An empty companion lets extension functions be declared on BackEventCompat.Companion.
     */
    companion object
}
