/*
 * Stateless two-argument function whose shared INSTANCE forwards both arguments to
 * OperatorUtil.combine and returns its result.
 */
package unnamed;

public class BinaryOperatorAdapter implements BinaryFunction {

    public static final BinaryOperatorAdapter INSTANCE = new BinaryOperatorAdapter();

    @Override
    public Object invoke(Object a, Object b) {
        return OperatorUtil.combine(a, b);
    }
}
