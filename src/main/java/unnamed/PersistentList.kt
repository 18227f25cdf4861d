/*
 * Declares a list whose changing operations each return a PersistentList instead of Unit or
 * Boolean, including index-based add and removeAt and predicate removal; builder gives a
 * MutableList whose build produces a PersistentList again.
 */
package unnamed

interface PersistentList<out E> : ImmutableList<E>, ExtendedCollection<E> {
    fun builder(): Builder<@UnsafeVariance E>
    fun removeAll(predicate: Function1<E, Boolean>): PersistentList<E>

    override fun add(element: @UnsafeVariance E): PersistentList<E>
    override fun addAll(elements: Collection<@UnsafeVariance E>): PersistentList<E>
    override fun remove(element: @UnsafeVariance E): PersistentList<E>
    override fun removeAll(elements: Collection<@UnsafeVariance E>): PersistentList<E>
    override fun set(index: Int, element: @UnsafeVariance E): PersistentList<E>

    fun add(index: Int, element: @UnsafeVariance E): PersistentList<E>
    fun removeAt(index: Int): PersistentList<E>

    interface Builder<E> : MutableList<E> {
        fun build(): PersistentList<E>
    }
}
