/*
 * Stores the given ScreenViewModelFactory in the activity's locationObserver field; no other
 * member is set.
 */
package unnamed;

import com.prinevio.azkarga.presentation.screen.dashboard.HeatMapActivity;

public final class HeatMapActivityMembersInjector implements Holder<HeatMapActivity> {
  public static void injectFactory(HeatMapActivity instance, ScreenViewModelFactory factory) {
    instance.locationObserver = factory;
  }
}
