/*
 * A one-receiver property whose setter is called with a receiver and a value.
 */
package unnamed

public interface MutablePropertyReference<T, V> : Property1<T, V>, MutableProperty<V> {
    public override val setter: Setter<T, V>

    public interface Setter<T, V> : MutableProperty.Setter<V>, (T, V) -> Unit
}
