/*
 * Abstract base class with no members of its own, implementing Future2 for subclasses to extend.
 */
package unnamed;

public abstract class FutureBase<V> implements Future2<V> {

}
