/*
 * Composable body that emits nothing. It opens and closes a trace section while tracing is on, or
 * skips its group when allowed. The generic invoke casts its arguments and forwards them to the
 * typed overload, and one shared INSTANCE is used.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal class SubcomposeLayoutLambda1 : Lambda<Any?>(2),
    BinaryFunction<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Throws ClassCastException if p1 is not a Composer or p2 is not a Number.
        invoke(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    fun invoke(composer: Composer, changed: Int) {
        // Skips only when the low two bits of changed equal 2 and the composer is skipping. For
        // example, changed 6 (binary 110) gives 2.
        if (changed and 3 != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1741544742, changed, -1,
                    "androidx.compose.ui.layout.ComposableSingletons\$SubcomposeLayoutKt.lambda-1.<anonymous> (SubcomposeLayout.kt:473)"
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    companion object {
        val INSTANCE = SubcomposeLayoutLambda1()
    }
}
