/*
 * Stores entries and, by string id, reads their strings, pending state and existence.
 */
package unnamed

interface ItemStore {
    fun storeEntry(entry: StoreEntry)

    fun getEntries(id: String): List<String>

    fun isPending(id: String): Boolean

    fun hasEntry(id: String): Boolean
}
