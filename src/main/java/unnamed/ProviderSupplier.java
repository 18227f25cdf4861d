/*
 * Each invoke returns Owner.supplyValue for the owner captured at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class ProviderSupplier implements Function0 {
  public final Owner owner;

  public ProviderSupplier(Owner owner) {
    this.owner = owner;
  }

  @Override
  public Object invoke() {
    return Owner.supplyValue(owner);
  }
}
