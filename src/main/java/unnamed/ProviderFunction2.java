/*
 * Zero-argument function that, when invoked, calls ViewModel2's static provide on the stored
 * owner.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class ProviderFunction2 implements Function0 {
   public final ViewModel2 owner;

   public ProviderFunction2(ViewModel2 owner) {
      this.owner = owner;
   }

   @Override
   public Object invoke() {
      return ViewModel2.provide(this.owner);
   }
}
