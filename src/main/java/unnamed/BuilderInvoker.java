/*
 * Defers building a router: each invoke calls Router.Builder.build on the captured builder and
 * returns whatever it builds.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class BuilderInvoker implements Function0 {
    public final Router.Builder $builder;

    public BuilderInvoker(Router.Builder builder) {
        this.$builder = builder;
    }

    @Override
    public Object invoke() {
        return Router.Builder.build(this.$builder);
    }
}
