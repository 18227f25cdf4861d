// Stand-in for the Navigation SDK (com.google.android.libraries.navigation), which no registry serves:
// hands out one Navigator per process, at once.
package com.google.android.libraries.navigation;

import android.app.Activity;
import android.app.Application;

public final class NavigationApi {
    public @interface ErrorCode {}

    public interface NavigatorListener {
        void onNavigatorReady(Navigator navigator);

        void onError(@ErrorCode int errorCode);
    }

    private static Navigator navigator;

    private NavigationApi() {}

    public static void getNavigator(Activity activity, NavigatorListener listener) {
        getNavigator(activity.getApplication(), listener);
    }

    public static synchronized void getNavigator(Application application, NavigatorListener listener) {
        if (navigator == null) navigator = new Navigator();
        listener.onNavigatorReady(navigator);
    }
}
