package unnamed

import kotlin.math.roundToInt

/**
 * Rounding for figures shown on screen.
 */
object NumberUtils {
    /** Rounds half away from zero: 2.5 gives 3. */
    @JvmStatic
    fun roundToInt(value: Double): Int = value.roundToInt()
}
