/*
 * Iterates a persistent map's entries by reading each key and its value as adjacent slots in a
 * buffer.
 */
package unnamed

internal class MapEntryIterator<K, V>(
    private val parentIterator: PersistentMapIterator<K, V>,
) : MapIteratorBase<K, V, MutableMap.MutableEntry<K, V>>() {
    override fun next(): MutableMap.MutableEntry<K, V> {
        p21.a(hasNextKey())
        // The index moves by two first, so the key is at index - 2 and the value at index - 1;
        // from index 0 it moves to 2 and reads slots 0 and 1.
        setIndex(index() + 2)
        return BaseMapEntry(
            parentIterator,
            buffer()[index() - 2],
            buffer()[index() - 1],
        )
    }
}
