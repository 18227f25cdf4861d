/*
 * Wraps a ListUtils so that each invoke passes it to ListUtils.computeValue and returns the
 * result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class HolderInvoker implements Function0<Object> {
  public final ListUtils holder;

  public HolderInvoker(ListUtils listUtils) {
    this.holder = listUtils;
  }

  @Override // kotlin.jvm.functions.Function0
  public Object invoke() {
    return ListUtils.computeValue(this.holder);
  }
}
