/*
 * A no-argument Kotlin function whose every invoke passes the stored delegate function to
 * BuilderHost.create and returns the result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class Function0Adapter implements Function0 {
    public final Function0 delegate;

    public Function0Adapter(Function0 delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object invoke() {
        return BuilderHost.create(this.delegate);
    }
}
