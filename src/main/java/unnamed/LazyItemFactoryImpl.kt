/*
 * Adapts three lambdas to a lazy layout interval: key and type answer directly from keyFn and
 * typeFn, and itemContent is kept for composing items.
 */
package unnamed

import androidx.compose.runtime.Composer

class LazyItemFactoryImpl(
    val keyFn: Function1<Int, Any?>,
    val typeFn: Function1<Int, Any?>,
    val itemContent: FourArgFunction<LazyItemScope, Int, Composer, Int, Unit>
) : LazyLayoutIntervalContent.Interval {
    override val key: Function1<Int, Any?>
        get() = keyFn
    override val type: Function1<Int, Any?>
        get() = typeFn
}
