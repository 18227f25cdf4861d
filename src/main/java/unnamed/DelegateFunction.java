/*
 * Adapts a DelegateOwner to Kotlin's Function0: each invoke returns DelegateOwner.resolve for the
 * held owner.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class DelegateFunction implements Function0 {
    public final DelegateOwner owner;
    public DelegateFunction(DelegateOwner owner) {
        this.owner = owner;
    }
    @Override
    public Object invoke() { return DelegateOwner.resolve(this.owner);
    }
}
