/*
 * Deferred call: invoke passes the stored ViewModel2 to the static ViewModel2.resolve and returns
 * whatever it yields.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class TargetInvoker implements Function0 {
    public final ViewModel2 target;

    public TargetInvoker(ViewModel2 resolvableViewModel) {
        this.target = resolvableViewModel;
    }

    @Override
    public Object invoke() {
        return ViewModel2.resolve(this.target);
    }
}
