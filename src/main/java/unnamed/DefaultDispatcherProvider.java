/*
 * Stateless singleton Kotlin Function0 that returns whatever DispatcherFactory.create gives,
 * calling it again on each invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class DefaultDispatcherProvider implements Function0 {
    public static final DefaultDispatcherProvider INSTANCE = new DefaultDispatcherProvider();

    @Override
    public Object invoke() {
        return DispatcherFactory.create();
    }
}
