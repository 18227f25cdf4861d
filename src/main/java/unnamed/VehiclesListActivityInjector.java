/*
 * Static setters that each assign one dependency into a field of a VehiclesListActivity. Names and
 * fields differ: injectVehicleViewModel sets vehicleListPresenter and injectVehicleListState sets
 * vehicleViewModel, so go by parameter type.
 */
package unnamed;

import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.screen.vehicles.VehiclesListActivity;

public final class VehiclesListActivityInjector implements Holder<VehiclesListActivity> {
  public static void injectAccountManager(VehiclesListActivity instance, AccountManager accountManager) {
    // Arguments are not checked; a null is stored as is.
    instance.accountManager = accountManager;
  }

  public static void injectVehicleViewModel(VehiclesListActivity instance, InspirationalPhraseNavigator vehicleListPresenter) {
    instance.vehicleListPresenter = vehicleListPresenter;
  }

  public static void injectVehicleListState(VehiclesListActivity instance,
      InspirationalPhraseViewModel vehicleViewModel) {
    instance.vehicleViewModel = vehicleViewModel;
  }

  public static void injectViewModelFactory(VehiclesListActivity instance, ScreenViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
