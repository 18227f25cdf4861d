/*
 * Node whose delegated handler runs callback, then calls f on a lazily created node, then returns
 * true; T0 and J forward to that delegate.
 */
package unnamed

import kotlin.LazyThreadSafetyMode.NONE

internal class PointerInputNode(
    var callback: () -> Unit
) : wy1(), k17 {
    /**
     * Built on first use; NONE skips locking, so access from a single thread is assumed.
     */
    private val node = lazy(NONE) { mb1.a(sy1.a(this)) }
    private val invalidateNode get() = node.value
    private val delegateNode =
        delegate(ie9 {
            callback()
            invalidateNode.f()
            true
        })

    override fun T0() = delegateNode.T0()

    override fun J(
        pointerEvent: r07,
        pass: t07,
        bounds: Long
    ) = delegateNode.J(pointerEvent, pass, bounds)
}
