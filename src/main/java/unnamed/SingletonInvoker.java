/*
 * Wraps a ServiceLocator as a no-argument Kotlin function; each invoke passes it to
 * ServiceLocator.Companion.resolve and returns the result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class SingletonInvoker implements Function0 {

    public final ServiceLocator provider;

    public SingletonInvoker(ServiceLocator prov){
        provider = prov;
    }

    @Override
    public Object invoke() {
        return ServiceLocator.Companion.resolve(provider);
    }
}
