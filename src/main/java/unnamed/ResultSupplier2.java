/*
 * Holds a ResultSource and, when invoked, returns ResultSource.computeResult for it, so the
 * computation is put off until invoke runs.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class ResultSupplier2 implements Function0 {
    public final ResultSource target;

    public ResultSupplier2(ResultSource obj) {
        this.target = obj;
    }

    @Override
    public Object invoke() {
        return ResultSource.computeResult(this.target);
    }
}
