/*
 * Kotlin no-argument function that returns ChargeConfigUtils.computeValue applied to the owner
 * given to its constructor.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class OwnerInvoker2 implements Function0 {
    public final ChargeConfigUtils owner;
    public OwnerInvoker2(ChargeConfigUtils owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return ChargeConfigUtils.computeValue(this.owner);
    }
}
