/*
 * Marker interface that adds no members to Kotlin's read-only Collection.
 */
package unnamed

interface ExtendedCollection<E> : Collection<E>
