/*
 * Captures a ServiceFactory and a CoroutineScopeProvider so that each invoke call hands that same
 * pair to ServiceFactory.provide and returns its result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class BoundFactoryFunction implements Function0 {

    public final ServiceFactory factory;
    public final CoroutineScopeProvider scope;

    public BoundFactoryFunction(ServiceFactory f, CoroutineScopeProvider s){
        factory = f;
        scope = s;
    }

    @Override
    public Object invoke() {
        return ServiceFactory.provide(factory, scope);
    }
}
