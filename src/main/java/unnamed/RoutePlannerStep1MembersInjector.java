/*
 * Static helper that assigns the given ScreenViewModelFactory to a RoutePlannerStep1Fragment's
 * viewModelFactory field, with no checks and no state of its own.
 */
package unnamed;

import com.prinevio.azkarga.presentation.screen.routeplanner.RoutePlannerStep1Fragment;

public final class RoutePlannerStep1MembersInjector implements Holder<RoutePlannerStep1Fragment>
{
    public static void injectViewModelFactory(RoutePlannerStep1Fragment instance,
            ScreenViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
