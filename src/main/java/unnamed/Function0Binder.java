/*
 * A no-argument Kotlin function that, on each invoke, returns ServiceHolder.provideService for the
 * ServiceHolder captured at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class Function0Binder implements Function0 {
    public final ServiceHolder owner;

    public Function0Binder(ServiceHolder owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return ServiceHolder.provideService(this.owner);
    }
}
