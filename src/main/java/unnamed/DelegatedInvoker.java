/*
 * Wraps a ListUtils owner and a ResolverKey into a no-argument Kotlin function whose invoke passes
 * both to ListUtils.resolve, so the resolution runs only when invoked and again on each call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class DelegatedInvoker implements Function0 {
    public final ListUtils owner;
    public final ResolverKey argument;

    public DelegatedInvoker(ListUtils owner, ResolverKey argument) {
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public Object invoke() {
        return ListUtils.resolve(owner, argument);
    }
}
