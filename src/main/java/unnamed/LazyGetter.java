/*
 * Function0 that, on each invoke, returns LazyOwner.getLazyValue for the owner stored at
 * construction.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class LazyGetter implements Function0 {
    public final LazyOwner lazy;

    public LazyGetter(LazyOwner lazy) {
        this.lazy = lazy;
    }

    @Override
    public Object invoke() {
        return LazyOwner.getLazyValue(lazy);
    }

}
