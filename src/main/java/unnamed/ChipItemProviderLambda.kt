package unnamed

import kotlin.jvm.internal.Lambda

// Maps an item index to the value the given function returns for that item
class ChipItemProviderLambda(
    val key: Function1<String, Any?>,
    val list: List<String>
) : Lambda<Any?>(1), Function1<Int, Any?> {

    /**
     * it must be a valid index of list, or get throws IndexOutOfBoundsException.
     */
    override fun invoke(it: Int): Any? {
        return this.key.invoke(this.list.get(it))
    }
}
