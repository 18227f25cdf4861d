/*
 * Wraps an account session and its module as a no-argument Kotlin function. Each invoke call
 * passes both captured values to AccountSession.resolveProfile and returns its result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class ProfileInvoker implements Function0 {

    public final AccountModule.AccountSession mapperAction;

    public final AccountModule owner;

    public ProfileInvoker(AccountModule.AccountSession account, AccountModule accountModule) {
        this.mapperAction = account;
        this.owner = accountModule;
    }

    @Override
    public Object invoke() {
        return AccountModule.AccountSession.resolveProfile(this.mapperAction, this.owner);
    }
}
