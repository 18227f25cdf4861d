/*
 * Value class wrapping an integer arc mode, with three predefined constants.
 */
package unnamed

import kotlin.jvm.JvmInline

@JvmInline
value class ArcMode(private val value: Int) {
    companion object {
        val Default = ArcMode(0)
        val Chord = ArcMode(4)
        val Pie = ArcMode(5)
    }
}
