package unnamed;

/**
 * Adapts a function over {@link KotlinType} values to a generic {@link Function1}.
 */
public class FunctionAdapter implements Function1 {
    public final Function1 delegate;

    public FunctionAdapter(Function1 function) {
        this.delegate = function;
    }

    @Override
    public Object invoke(Object p1) {
        // p1 must be a KotlinType; anything else fails the cast with ClassCastException.
        return KotlinTypeUtils.apply(this.delegate, (KotlinType) p1);
    }
}
