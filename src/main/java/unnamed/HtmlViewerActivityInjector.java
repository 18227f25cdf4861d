/*
 * Static member-injection helpers for HtmlViewerActivity. Each assigns one dependency directly to
 * a field, without checks, and no helper relies on another having run first.
 */
package unnamed;

import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.utils.htmlviewer.HtmlViewerActivity;

public final class HtmlViewerActivityInjector implements Holder<HtmlViewerActivity> {

   public static void injectFirstDependency(HtmlViewerActivity instance, AccountManager accountManager) {
        instance.accountManager = accountManager;
    }

    public static void injectThirdDependency(HtmlViewerActivity instance, InspirationalPhraseViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectForthDependency(HtmlViewerActivity instance, ScreenViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * The InspirationalPhraseNavigator is stored in the activity's presenter field.
     */
    public static void injectSecondDependency(HtmlViewerActivity instance, InspirationalPhraseNavigator presenter) {
        instance.presenter = presenter;
    }
}
