/*
 * Shared stateless two-argument function that casts both arguments to TextSource and passes them,
 * in order, to InstallationIdResult.create.
 */
package unnamed;

public class ResultPairInvoker implements BinaryFunction {
    public static final ResultPairInvoker INSTANCE = new ResultPairInvoker();

    @Override
    public Object invoke(Object p1, Object p2) {
        return InstallationIdResult.create((TextSource) p1, (TextSource) p2);
    }
}
