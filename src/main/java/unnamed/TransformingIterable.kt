/*
 * Lazily maps a sequence through transformer: each iterator call starts a fresh pass over the
 * source, and each next applies transformer to one source element. flatMap hands the source, the
 * transformer and an iterator function to FlatteningSequence.
 */
package unnamed

internal class TransformingIterable<T, R>(
    private val sequence: Sequence<T>,
    private val transformer: (T) -> R,
) : Sequence<R> {
    fun <E> flatMap(iterator: (R) -> Iterator<E>): Sequence<E> =
        FlatteningSequence(
            sequence,
            transformer,
            iterator,
        )

    override fun iterator(): Iterator<R> = TransformingIterator()

    private inner class TransformingIterator : Iterator<R> {
        private val iterator = sequence.iterator()

        override fun hasNext(): Boolean = iterator.hasNext()

        override fun next(): R {
            // Results are not cached, so iterating again runs transformer again on every element.
            return transformer(iterator.next())
        }
    }
}
