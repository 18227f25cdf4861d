/*
 * Kotlin no-argument function that, when invoked, passes its stored AccountModule to
 * AccountModule.AccountSession.resolve and returns the result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class DelegatingFunction0 implements Function0 {
   public final AccountModule target;

   public DelegatingFunction0(AccountModule target) {
      this.target = target;
   }

   @Override
   public Object invoke() {
      return AccountModule.AccountSession.resolve(this.target);
   }
}
