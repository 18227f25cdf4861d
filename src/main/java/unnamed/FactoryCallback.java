/*
 * Deferred call whose invoke returns ChargeConfigUtils.resolve applied to the config and index
 * captured at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class FactoryCallback implements Function0 {
    public final ChargeConfig source;
    public final int index;

    public FactoryCallback(ChargeConfig source, int index) {
        this.source = source;
        this.index = index;
    }

    @Override
    public Object invoke() {
        return ChargeConfigUtils.resolve(source, index);
    }

}
