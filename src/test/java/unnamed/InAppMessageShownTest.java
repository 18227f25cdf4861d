package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;

import co.ralbevio.mobile.push.sdk.api.MceSdk;

import com.google.gson.JsonParser;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.SignedInBackend;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import stub.backend.BackendServer;

/** A campaign answered by the backend is shown as an in-app message on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class InAppMessageShownTest {
    static JSONObject campaign(String target) throws Exception {
        return new JSONObject().put("campaignName", "c").put("campaignId", "1").put("routingId", "Global")
                .put("experienceId", "2").put("experienceName", "e")
                .put("mobileUiMessages", new JSONArray().put(new JSONObject().put("type", "evg_mn").put("id", "3")
                        .put("targetName", target).put("title", new JSONObject().put("text", "Hola"))));
    }

    /** The SDK keeps its parts in statics for the process: drop those that earlier tests made for their Application. */
    static void freshSdk() throws Exception {
        java.lang.reflect.Field value = ServiceLocator.Provider.class.getDeclaredField("value");
        value.setAccessible(true);
        for (java.lang.reflect.Field f : ServiceLocator.class.getDeclaredFields()) {
            if (ServiceLocator.Provider.class.isAssignableFrom(f.getType())) {
                f.setAccessible(true);
                value.set(f.get(null), null);
            }
        }
        MelvalorSdk.initialized.set(false);
    }

    /** From the app's start: the SDK takes its remote config from its backend; back in the app, the campaign that answers the return is shown on the main screen. */
    @Test
    @Config(application = AzkargaApplication.class)
    public void campaignAnsweringTheReturnToTheAppIsShownOnTheMainScreen() throws Exception {
        BackendServer backend = BackendServer.start(0);
        System.setProperty("azkarga.backend.url", backend.url());
        try {
            backend.inAppConfig.addProperty("trackForeground", true);
            JSONObject message = campaign("evg_mn");
            backend.inAppCampaigns.put("App Foreground", JsonParser.parseString(message.toString()).getAsJsonObject());
            AzkargaApplication app = AzkargaApplication.getInstance();
            // the SDKs start once per process: start them again as the app does, now with the backend setting made
            freshSdk();
            MceSdk.stopSdk(app, true);
            app.setupSdks();
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            SignedInBackend.await(() -> Boolean.TRUE.equals(ServiceLocator.getConfigStore().getBoolean("trackForeground")));
            assertNull(ServiceLocator.getInAppMessageManager().getCurrentMessage());

            // the user leaves the app (the SDK takes it as left after its threshold) and comes back
            main.pause().stop();
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            main.start().resume();
            SignedInBackend.await(() -> ServiceLocator.getInAppMessageManager().getCurrentMessage() != null);
            assertNotNull(main.get().getWindow().getDecorView().getTag(ViewIds.viewId));
        } finally {
            System.clearProperty("azkarga.backend.url");
            backend.stop();
        }
    }
}
