/*
 * Member-injection helpers that assign a view model and a view model factory directly to fields of
 * a SplashActivity. They only set the fields and perform no checks.
 */
package unnamed;

import com.prinevio.azkarga.presentation.screen.splash.SplashActivity;

public final class SplashActivityInjector implements Holder<SplashActivity> {
    public static void injectViewModel(SplashActivity splashActivity, MceInitializer viewModel2) {
        splashActivity.viewModel = viewModel2;
    }

    public static void injectViewModelFactory(SplashActivity splashActivity, ScreenViewModelFactory viewModelFactory) {
        splashActivity.viewModelFactory = viewModelFactory;
    }
}
