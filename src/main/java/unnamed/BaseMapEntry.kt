/*
 * Map entry whose setValue stores the new value locally, then puts it through the parent iterator
 * under the same key, and returns the old value.
 */
package unnamed

internal class BaseMapEntry<K, V>(
    private val parentIterator: PersistentMapIterator<K, V>,
    key: K,
    value: V
) : SimpleMapEntry<K, V>(key, value), MutableMap.MutableEntry<K, V> {

    override var value: V = value
        private set

    fun updateValue(newValue: V) {
        value = newValue
    }

    override fun setValue(newValue: V): V {
        val oldValue = value
        updateValue(newValue)
        parentIterator.put(key, newValue)
        return oldValue
    }
}
