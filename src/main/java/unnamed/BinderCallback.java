/*
 * Adapts a one-argument call into ArrayIndexHelper.handle, passing the stored owner and scope and
 * casting the argument to Entry; any other argument type fails with ClassCastException.
 */
package unnamed;

public class BinderCallback implements UnaryFunction {
    public BinderCallback(ArrayIndexHelper owner, BinderScope scope) {
        this.owner = owner;
        this.scope = scope;
    }

    @Override
    public Object invoke(Object p1) {
        return ArrayIndexHelper.handle(owner, scope, (ArrayIndexHelper.Entry) p1);
    }

    public final ArrayIndexHelper owner;
    public final BinderScope scope;
}
