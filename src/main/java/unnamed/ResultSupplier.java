/*
 * A Kotlin no-argument function that returns ResultSource.loadResult for the stored source each
 * time it is invoked.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class ResultSupplier implements Function0 {
    public final ResultSource receiver;

    public ResultSupplier(ResultSource function) {
        this.receiver = function;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return ResultSource.loadResult(this.receiver);
    }
}
