/*
 * A property read through two receivers, and a getter that can also be called as a function of (D,
 * E).
 */
package unnamed

public interface PropertyGetterReference<D, E, V> : Property<V>, (D, E) -> V {
    public override val getter: Getter<D, E, V>
    fun get(receiver1: D, receiver2: E): V

    public interface Getter<D, E, V> : Property.Getter<V>, (D, E) -> V
}
