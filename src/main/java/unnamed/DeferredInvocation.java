/*
 * Captures an owner, source and target when constructed and, when invoked as a no-argument Kotlin
 * function, passes all three to the static InvocationOwner.invokeDeferred and returns its result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Class provider for instances to invoke later
 *
 */
public class DeferredInvocation implements Function0 {
    public final InvocationTarget target;
    public final InvocationOwner owner;
    public final InvocationSource source;

    public DeferredInvocation(InvocationOwner owner, InvocationSource source, InvocationTarget target) {
        this.owner = owner;
        this.source = source;
        this.target = target;
    }

    @Override
    public Object invoke() {
        return InvocationOwner.invokeDeferred(this.owner, this.source, this.target);
    }
}
