/*
 * Marker interface that adds a type parameter T to BinderBase and declares no members of its own.
 */
package unnamed;

public interface TypedBinder<T> extends BinderBase
{
}
