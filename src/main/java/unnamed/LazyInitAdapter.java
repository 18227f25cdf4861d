/*
 * Function0 whose invoke delegates to LazyInitOwner.createLazyValue, passing the owner captured at
 * construction.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class LazyInitAdapter implements Function0 {
    public final LazyInitOwner owner;

    public LazyInitAdapter(LazyInitOwner owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return LazyInitOwner.createLazyValue(owner);
    }
}
