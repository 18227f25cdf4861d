package unnamed;

/**
 * A value of an expression.
 */
public interface ExpressionValue extends LifecycleSource {
    boolean isResolved();

    boolean isConst();

    TypeInfo<?> getTypeInfo();

    boolean hasSideEffects();
}
