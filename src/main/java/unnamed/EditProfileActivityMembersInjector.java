/*
 * Static setters that write dependencies straight into fields of an EditProfileActivity, one field
 * per method, storing null as given. The field filled follows the parameter type rather than the
 * method name: injectViewModelFactory fills flowPresenter, injectSessionManager fills pageState,
 * and injectDispatcher fills viewModelFactory.
 */
package unnamed;

import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.screen.editprofile.EditProfileActivity;

public final class EditProfileActivityMembersInjector implements Holder<EditProfileActivity> {

    public static void injectAccountManager(EditProfileActivity instance, AccountManager accountManagerProvider) {
        instance.accountManager = accountManagerProvider;
    }

    public static void injectViewModelFactory(EditProfileActivity instance, InspirationalPhraseNavigator viewModelFactoryProvider) {
        instance.flowPresenter = viewModelFactoryProvider;
    }

    public static void injectSessionManager(EditProfileActivity instance, InspirationalPhraseViewModel sessionManagerProvider) {
        instance.pageState = sessionManagerProvider;
    }

    public static void injectDispatcher(EditProfileActivity instance, ScreenViewModelFactory dispatcherProvider) {
        instance.viewModelFactory = dispatcherProvider;
    }
}
