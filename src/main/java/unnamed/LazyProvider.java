/*
 * Defers creation: each invoke call passes the stored source and scope to LazyFactory.create and
 * returns its result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class LazyProvider implements Function0 {
    public final ScopeHolder scope;
    public final ItemSource2 source;

    public LazyProvider(final ItemSource2 source, final ScopeHolder scope) {
        this.source = source;
        this.scope = scope;
    }

    @Override
    public Object invoke() {
        return LazyFactory.create(source, scope);
    }
}
