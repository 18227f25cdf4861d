/*
 * A no-argument function that, when invoked, passes the held builder to BuilderHost.Builder.merge
 * and returns the result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class DeferredCall implements Function0 {
    public final BuilderHost.Builder builder;

    @Override
    public Object invoke() {
        return ((BuilderHost.Builder) null).merge(builder);
    }

    public DeferredCall(BuilderHost.Builder builder) {
        this.builder = builder;
    }
}
