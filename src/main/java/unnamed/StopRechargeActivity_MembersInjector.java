package unnamed;

import com.prinevio.azkarga.presentation.screen.recharge.StopRechargeActivity;
import dagger.MembersInjector;

public final class StopRechargeActivity_MembersInjector implements MembersInjector<StopRechargeActivity> {
  /**
   * Sets the factory field directly. It must run before the activity reads it.
   */
  public static void injectFactory(StopRechargeActivity instance,
      ViewModelFactory2 factory) {
    instance.viewModelFactory = factory;
  }
}
