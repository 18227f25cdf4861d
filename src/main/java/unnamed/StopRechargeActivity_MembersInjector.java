/*
 * Injects a ScreenViewModelFactory into a StopRechargeActivity by assigning its viewModelFactory
 * field directly.
 */
package unnamed;

import com.prinevio.azkarga.presentation.screen.recharge.StopRechargeActivity;

public final class StopRechargeActivity_MembersInjector implements Holder<StopRechargeActivity> {
  public static void injectFactory(StopRechargeActivity instance,
      ScreenViewModelFactory factory) {
    instance.viewModelFactory = factory;
  }
}
