/*
 * Adapts an AccountModule.AccountSession to a Kotlin no-argument function: each invoke returns
 * AccountSession.provide applied to the stored session.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class ProviderFunction implements Function0 {
    public final AccountModule.AccountSession provider;

    public ProviderFunction(final AccountModule.AccountSession provider) {
        this.provider = provider;
    }

    @Override
    public Object invoke() {
        return AccountModule.AccountSession.provide(provider);
    }
}
