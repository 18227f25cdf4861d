/*
 * A no-argument Kotlin function whose invoke passes the stored config source to
 * ChargeConfigUtils.create and returns the result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class ValueInvoker implements Function0 {
    public final ChargeConfigSource chargeConfigSource;

    public ValueInvoker(ChargeConfigSource chargeConfigSource) {
        this.chargeConfigSource = chargeConfigSource;
    }

    @Override
    public Object invoke() {
        return ChargeConfigUtils.create(this.chargeConfigSource);
    }
}
