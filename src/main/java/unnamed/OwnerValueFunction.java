/*
 * Kotlin no-argument function that defers ChargeConfigUtils.computeValue for a fixed owner,
 * recomputing on every invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class OwnerValueFunction
        implements Function0 {
    public final ChargeConfigUtils owner;

    public OwnerValueFunction(ChargeConfigUtils chargeConfigUtils) {
        this.owner = chargeConfigUtils;
    }

    @Override
    public Object invoke() {
        return ChargeConfigUtils.computeValue(this.owner);
    }
}
