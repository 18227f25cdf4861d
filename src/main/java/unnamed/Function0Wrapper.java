/*
 * A no-argument Kotlin function that, on each invoke, returns StateHolder.provideValue for the
 * StateHolder captured at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class Function0Wrapper implements Function0 {
    public final StateHolder owner;

    public Function0Wrapper(StateHolder owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return StateHolder.provideValue(this.owner);
    }
}
