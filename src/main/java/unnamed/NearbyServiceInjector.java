/*
 * Injects a view model factory by assigning it straight to the activity's viewModelFactory field.
 */
package unnamed;

import com.prinevio.azkarga.presentation.screen.map.details.NearbyServiceActivity;

public final class NearbyServiceInjector implements Holder<NearbyServiceActivity> {
   public static void injectFactory(NearbyServiceActivity activity, ScreenViewModelFactory factory) {
      activity.viewModelFactory = factory;
   }
}
