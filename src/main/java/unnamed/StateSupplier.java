/*
 * A Kotlin no-argument function that returns AccountModule.AccountSession.getSession for the
 * stored module on every invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class StateSupplier implements Function0 {
    public final AccountModule receiver;

    public StateSupplier(AccountModule function) {
        this.receiver = function;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return AccountModule.AccountSession.getSession(this.receiver);
    }
}
