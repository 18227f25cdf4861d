/*
 * Forwards invoke to ServiceFactory.resolve with the stored name, casting the argument to
 * TextRange.
 */
package unnamed;

public class FunctionAdapter2 implements ObjectFunction {
    public final Name receiver;

    public FunctionAdapter2(Name function) {
        this.receiver = function;
    }

    @Override
    public Object invoke(Object obj) {
        return ServiceFactory.resolve(this.receiver, (TextRange) obj);
    }
}
