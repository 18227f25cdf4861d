/*
 * Adapts a ValueProvider to a Kotlin no-argument function that calls ValueProvider.provideValue
 * each time it is invoked.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class ProviderInvoker implements Function0 {
    public ProviderInvoker(ValueProvider p) {
        this.owner = p;
    }

    @Override
    public Object invoke() {
         return ValueProvider.provideValue(this.owner);
    }

    public final ValueProvider owner;
}
