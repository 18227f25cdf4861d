/*
 * Each invoke resolves the stored delegate through DelegateResolver.resolve.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class DelegateSupplier implements Function0 {
  public final DelegateResolver delegate;

  public DelegateSupplier(DelegateResolver delegate) {
    this.delegate = delegate;
  }

  @Override
  public Object invoke() {
    return DelegateResolver.resolve(delegate);
  }
}
