/*
 * A shared, stateless Kotlin function whose invoke fetches AppComponents.INSTANCE.get() anew on
 * every call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class ComponentProvider2 implements Function0<Object> {
  public static final ComponentProvider2 INSTANCE = new ComponentProvider2();

  @Override // kotlin.jvm.functions.Function0
  public Object invoke() {
    return AppComponents.INSTANCE.get();
  }
}
