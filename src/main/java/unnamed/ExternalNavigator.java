package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Routes an external link opened in the app: a member of the social-driving collective goes on
 * to the dashboard, anyone else is offered the registration first.
 */
public final class ExternalNavigator {

    public static final Companion Companion = new Companion();

    private ExternalNavigator() {
    }

    public static final class Companion {

        private Companion() {
        }

        public void navigate(Activity activity, String deeplink, boolean socialDriving,
                             Function0<Unit> onDashboard, Function0<Unit> onRegister) {
            if (deeplink == null || deeplink.isEmpty() || activity.isFinishing()) {
                return;
            }
            if (socialDriving) {
                onDashboard.invoke();
            } else {
                onRegister.invoke();
            }
        }
    }
}
