package unnamed

import java.util.Arrays
import java.util.Collections

/**
 * This is an unchecked cast, so the list must come from listBuilder. Any other List throws
 * ClassCastException.
 */
public inline fun <E> build(builder: List<E>): List<E> = (builder as ListBuilder<E>).build()

/**
 * Returns this array when reuse is allowed and it already is an Object array,
 * otherwise a copy typed as an Object array.
 */
public fun <T> Array<out T>.toObjectArray(allowReuse: Boolean): Array<out Any?> {
    // The class must match exactly. A String[] seen as Array<out Any?> is copied, because storing
    // a non-String into it would throw ArrayStoreException.
    if (!allowReuse || this.javaClass != Array<Any?>::class.java) {
        return Arrays.copyOf(this, this.size, Array<Any?>::class.java)
    }
    return this
}

public inline fun <E> listBuilder(): List<E> = ListBuilder()

public inline fun <E> listBuilder(capacity: Int): List<E> = ListBuilder<E>(capacity)

/**
 * Sets the slot at [index] to `null` when it lies within [array], then returns [array].
 */
public fun <T> nullifyAt(index: Int, array: Array<T?>): Array<T?> {
    // An index at or past the end is ignored, while a negative index still throws.
    if (index < array.size) {
        array[index] = null
    }
    return array
}

public fun <T> singletonListOf(element: T): List<T> = Collections.singletonList(element)

/**
 * Returns a flow that does not contain null values.
 */
public fun <T : Any> Flow<T?>.filterNotNull(): Flow<T> = object : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        this@filterNotNull.collect(NotNullCollector(collector))
    }
}
