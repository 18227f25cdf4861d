package unnamed

/**
 * A function take two arguments.
 *
 * @param P1 type of first argument accepted by this function.
 * @param P2 type of second argument accepted by this function.
 * @param R type of the return value of this function.
 */
public interface BinaryFunction<in P1, in P2, out R>  : Function<R> {
    /** Invokes the function with the specified argument. */
    public  operator fun invoke(p1: P1, p2: P2): R
}
