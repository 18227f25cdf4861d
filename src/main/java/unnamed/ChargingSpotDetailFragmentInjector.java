/*
 * Static setters that write dependencies straight into a ChargingSpotDetailFragment's fields.
 * injectTracker's ScreenViewModelFactory argument goes to the viewModelFactory field.
 */
package unnamed;

import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.screen.map.details.ChargingSpotDetailFragment;

public final class ChargingSpotDetailFragmentInjector implements Holder<ChargingSpotDetailFragment> {
  public static void injectAccountManager(ChargingSpotDetailFragment instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectTracker(ChargingSpotDetailFragment instance, ScreenViewModelFactory tracker) {
    instance.viewModelFactory = tracker;
  }
}
