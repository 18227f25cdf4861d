/*
 * Defers an account session call. Each invoke passes the context, session method and module
 * captured at construction to AccountModule.AccountSession.create and returns the result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class ContextSupplier implements Function0 {
  public final AccountModule.AccountSession method;

  public final AccountModule instance;

  public final KotlinType context;

  public ContextSupplier(KotlinType context, AccountModule.AccountSession method,
      AccountModule instance) {
    this.context = context;
    this.method = method;
    this.instance = instance;
  }

  @Override
  public Object invoke() {
    return AccountModule.AccountSession.create(context, method, instance);
  }
}
