/*
 * Returns null for any argument. Its shared INSTANCE makes every chip's provider value null.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ChipKeyNullLambda : Lambda<Nothing?>(1), Function1<Any?, Nothing?> {

    override fun invoke(p1: Any?): Nothing? = null

    companion object {
        val INSTANCE = ChipKeyNullLambda()
    }
}
