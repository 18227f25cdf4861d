package com.prinevio.azkarga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.TextView;

import com.google.common.util.concurrent.MoreExecutors;
import com.google.gson.JsonParser;
import com.prinevio.azkarga.manager.GeneralDataShared;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.prinevio.azkarga.presentation.screen.splash.SplashActivity;

import es.prinevio.recargaverde.R;
import java.util.Date;
import java.util.List;

import unnamed.ActivityListAdapter;
import unnamed.CredentialsLoader;
import unnamed.DateUtils;
import unnamed.LoadingManager;
import unnamed.ScreenConfigRegistry;
import unnamed.SessionChecker;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** The manifest's Application starts, reads its config and names the splash as launcher. */
    @Test
    public void applicationStartsWithConfigAndLauncher() {
        AzkargaApplication app = AzkargaApplication.getInstance();
        assertSame(RuntimeEnvironment.getApplication(), app);
        assertNotNull(app.getAppComponent());
        assertEquals("900000000", app.getConfigValue("com.prinevio.azkarga.CUSTOMER_SUPPORT_PHONE"));

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        assertEquals("com.prinevio.azkarga.presentation.screen.splash.SplashActivity",
                found.get(0).activityInfo.name);
    }

    /** An expired session with stored tokens gets its credentials again and the waiting task runs. */
    @Test
    public void credentialCheckRunsTaskWithStoredTokens() {
        AzkargaApplication app = AzkargaApplication.getInstance();
        app.setToken("token");
        app.setRefreshToken("refresh");
        app.setLoggedIn(true);
        AzkargaApplication.getSessionManager().setTokenExpiration(String.valueOf(System.currentTimeMillis() - 1L));
        boolean[] ran = {false};

        new CredentialsLoader(MoreExecutors.newDirectExecutorService()).checkSession(() -> ran[0] = true);

        assertTrue(ran[0]);
        assertFalse(app.isLoginInProgress());
        assertFalse(LoadingManager.getInstance().isLoading());
    }

    /** Dates the app writes are read back: a refresh date three days ahead is not due yet. */
    @Test
    public void refreshDateAndTokenExpiryRules() {
        GeneralDataShared data = GeneralDataShared.getInstance(AzkargaApplication.getAppContext());
        assertTrue(data.isDataRefreshDue());
        data.setNextRefreshDate(DateUtils.formatTimestamp(new Date().getTime() + 259200000L));
        assertFalse(data.isDataRefreshDue());
        data.setNextRefreshDate(DateUtils.formatTimestamp(new Date().getTime() - 1000L));
        assertTrue(data.isDataRefreshDue());

        AzkargaApplication app = AzkargaApplication.getInstance();
        app.setToken("token");
        app.setLoggedIn(true);
        AzkargaApplication.getSessionManager().setTokenExpiration(String.valueOf(System.currentTimeMillis() + 60000L));
        assertTrue(SessionChecker.isSessionValid(app));
        AzkargaApplication.getSessionManager().setTokenExpiration(String.valueOf(System.currentTimeMillis() - 1L));
        assertFalse(SessionChecker.isSessionValid(app));
    }

    /**
     * The splash shows and hands over to the main screen, laid out as toolbar, map and tabs, which on a first run asks for the location and goes
     * on to the country choice.
     */
    @Test
    public void splashHandsOverToMainScreen() {
        GeneralDataShared.getInstance(RuntimeEnvironment.getApplication()).setLocationPermissionRequested(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        assertFalse(main.isFinishing());
        // the toolbar on top, the map under it, and one row of four named tabs at the bottom
        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        int[] toolbar = onScreen(main.binding.appBarMain.toolbarContainer.toolbar);
        int[] map = onScreen(main.findViewById(R.id.content_root));
        assertTrue(toolbar[1] + main.binding.appBarMain.toolbarContainer.toolbar.getHeight() <= map[1]);
        String[] words = {"Map", "Scan QR", "History", "Menu"};
        TextView[] labels = {main.binding.appBarMain.bottomNavigation.firstTabLabel, main.binding.appBarMain.bottomNavigation.secondTabLabel,
                main.binding.appBarMain.bottomNavigation.thirdTabLabel, main.binding.appBarMain.bottomNavigation.fourthTabLabel};
        for (int i = 0; i < 4; i++) {
            assertEquals(words[i], labels[i].getText().toString());
            assertTrue(onScreen(labels[i])[1] >= map[1] + main.findViewById(R.id.content_root).getHeight());
            assertEquals(onScreen(labels[0])[1], onScreen(labels[i])[1]);
            assertTrue(i == 0 || onScreen(labels[i - 1])[0] < onScreen(labels[i])[0]);
        }
        // the location permission is asked for once, over the country choice
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", Shadows.shadowOf(main).getNextStartedActivity().getAction());
        assertEquals("com.prinevio.azkarga.presentation.screen.countryselector.CountrySelectorActivity",
                Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static int[] onScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at;
    }

    /** A user signed in on an earlier run starts the app: the main screen loads the account, names the user in the drawer and offers the signed-in entries. */
    @Test
    public void signedInUserStartsOnMainScreen() throws Exception {
        SignedInBackend user = SignedInBackend.start();
        user.backend.register(JsonParser.parseString("{\"userCode\":\"" + SignedInBackend.EMAIL
                + "\",\"customerData\":{\"identificationNumber\":\"12345678Z\",\"name\":\"ana\"}}").getAsJsonObject());
        GeneralDataShared data = GeneralDataShared.getInstance(AzkargaApplication.getAppContext());
        data.setCountrySelectorShown(true);
        data.setOnboardingCounter(3);
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            ShadowLooper.idleMainLooper();
            MainActivity main = Robolectric.buildActivity(MainActivity.class, Shadows.shadowOf(splash).getNextStartedActivity()).setup().get();
            ShadowLooper.idleMainLooper();
            assertEquals("Ana", ((TextView) main.findViewById(R.id.tvUserName)).getText().toString());
            // the drawer offers the signed-in user's entries, not the guest's
            assertTrue(((ActivityListAdapter) main.binding.activityList.getAdapter()).getItems().stream()
                    .anyMatch(item -> item.getScreen() == ScreenConfigRegistry.Screen.PROFILE_FRAGMENT));
            Drawer.open(main);
            Drawer.offers(main, R.id.action_logout, R.id.action_login);
            assertFalse(main.isFinishing());
        } finally {
            data.setCountrySelectorShown(false);
            data.setOnboardingCounter(0);
            user.stop();
        }
    }
}
