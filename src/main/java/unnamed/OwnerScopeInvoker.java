/*
 * A no-argument Kotlin function that, each time it is invoked, calls ChargingDataProvider.create
 * with the stored provider and scope and returns the result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class OwnerScopeInvoker implements Function0 {
    public final ChargingDataProvider owner;
    public final DataScope scope;

    public OwnerScopeInvoker(ChargingDataProvider chargingDataProvider, DataScope scope) {
        this.owner = chargingDataProvider;
        this.scope = scope;
    }

    @Override
    public Object invoke() {
        return ChargingDataProvider.create(owner, scope);
    }
}
