package co.ralbevio.mobile.push.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.attribute.StringAttribute;
import co.ralbevio.mobile.push.sdk.api.event.Event;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;
import co.ralbevio.mobile.push.sdk.wi.AlarmReceiver;

import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Date;
import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import stub.backend.BackendServer;

/** From the app's start: the device registers with the push backend, sends its token, attributes and events. */
@RunWith(RobolectricTestRunner.class)
public class PushBackendTest {

    static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("azkarga.backend.url", backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        System.clearProperty("azkarga.backend.url");
        backend.stop();
    }

    /** Runs the SDK's due alarms and the main looper until the condition holds. */
    static void pumpUntil(Callable<Boolean> condition) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        for (int i = 0; i < 200 && !condition.call(); i++) {
            ShadowAlarmManager.ScheduledAlarm alarm;
            while ((alarm = alarms.getNextScheduledAlarm()) != null) {
                Intent intent = shadowOf(alarm.operation).getSavedIntent();
                new AlarmReceiver().onReceive(app, intent);
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.call());
    }

    @Test
    public void registersAndSendsTheDeviceToken() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        pumpUntil(() -> {
            String channel = MceSdk.getRegistrationClient().getRegistrationDetails(app).getChannelId();
            JsonObject stored = channel == null ? null : backend.pushChannels.get(channel);
            return stored != null && !stored.get("pushToken").getAsString().isEmpty();
        });
        RegistrationDetails details = MceSdk.getRegistrationClient().getRegistrationDetails(app);
        JsonObject channel = backend.pushChannels.get(details.getChannelId());
        assertEquals(details.getUserId(), channel.get("userId").getAsString());
        assertEquals(details.getPushToken(), channel.get("pushToken").getAsString());
    }

    @Test
    public void attributesAndEventsReachTheBackend() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        pumpUntil(() -> MceSdk.getRegistrationClient().getRegistrationDetails(app).getChannelId() != null);
        String user = MceSdk.getRegistrationClient().getRegistrationDetails(app).getUserId();

        MceSdk.getQueuedAttributesClient().updateUserAttributes(app,
                Collections.<Attribute>singletonList(new StringAttribute("CodUsuario", "42")));
        MceSdk.getQueuedEventsClient().sendEvent(app, new Event("application", "login", new Date(), null, null, null));

        pumpUntil(() -> backend.pushAttributes.containsKey("user/" + user) && !backend.pushEvents.isEmpty());
        assertEquals("42", backend.pushAttributes.get("user/" + user).get("CodUsuario").get("value").getAsString());
        assertEquals("login", backend.pushEvents.get(0).get("name").getAsString());
        assertNotNull(backend.pushEvents.get(0).get("timestamp"));
    }
}
