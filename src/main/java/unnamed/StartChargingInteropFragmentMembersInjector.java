/*
 * Static helper that writes a view-model factory straight into the interop fragment's
 * viewModelFactory field without checking for null.
 */
package unnamed;

import com.prinevio.azkarga.presentation.screen.startcharging.StartChargingInteropFragment;

public final class StartChargingInteropFragmentMembersInjector implements Holder<StartChargingInteropFragment> {
    public static void injectFactory(StartChargingInteropFragment startChargingInteropFragment, ScreenViewModelFactory viewModelFactory) {
        startChargingInteropFragment.viewModelFactory = viewModelFactory;
    }
}
