package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Job L4: a campaign answered by the backend is shown as an in-app message on the top activity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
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

    @Test
    public void campaignFromBackendIsShownOnTopActivity() throws Exception {
        freshSdk();
        ServiceLocator.application = RuntimeEnvironment.getApplication();
        MelvalorSdk.initialize();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MelvalorBase.getInstance().start(new ClientConfig(new JSONObject().put("endpoint", "http://127.0.0.1:9")));
        ShadowLooper.idleMainLooper();
        MelvalorSdk sdk = ServiceLocator.getMelvalor().get();

        // an in-app message for an outside target is dropped
        sdk.processEventResponses(new JSONArray().put(new JSONObject().put("campaignResponses", new JSONArray().put(campaign("app")))));
        ShadowLooper.idleMainLooper();
        assertNull(ServiceLocator.getInAppMessageManager().getCurrentMessage());

        sdk.processEventResponses(new JSONArray().put(new JSONObject().put("campaignResponses", new JSONArray().put(campaign("evg_mn")))));
        ShadowLooper.idleMainLooper();
        assertNotNull(ServiceLocator.getInAppMessageManager().getCurrentMessage());
        assertNotNull(activity.getWindow().getDecorView().getTag(ViewIds.viewId));
    }
}
