/*
 * Exposes ExpressionEvaluator.evaluate as one shared UnaryFunction, and a non-null argument that
 * is not an AbstractSimpleType throws ClassCastException.
 */
package unnamed;

public class ExpressionEvaluatorFunction implements UnaryFunction {
    public static final ExpressionEvaluatorFunction INSTANCE = new ExpressionEvaluatorFunction();

    @Override
    public Object invoke(Object expression) {
        return ExpressionEvaluator.evaluate((AbstractSimpleType) expression);
    }
}
