/*
 * Kotlin Function0 that hands the stored set to SetValueFactory.fromSet on each invoke and returns
 * that result.
 */
package unnamed;

import java.util.Set;

import kotlin.jvm.functions.Function0;

public class SetSupplier implements Function0 {
    public final Set values;

    public SetSupplier(Set values) {
        this.values = values;
    }

    @Override
    public Object invoke() {
        return SetValueFactory.fromSet(this.values);
    }
}
