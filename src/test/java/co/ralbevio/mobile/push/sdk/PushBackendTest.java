package co.ralbevio.mobile.push.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;

import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.SdkState;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.attribute.StringAttribute;
import co.ralbevio.mobile.push.sdk.api.event.Event;
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationActionRegistry;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;
import co.ralbevio.mobile.push.sdk.job.MceJobRegistry;
import co.ralbevio.mobile.push.sdk.location.LocationManager;
import co.ralbevio.mobile.push.sdk.location.LocationSyncAlarmListener;
import co.ralbevio.mobile.push.sdk.location.LocationSyncTask;
import co.ralbevio.mobile.push.sdk.messaging.fcm.FcmMessagingService;
import co.ralbevio.mobile.push.sdk.notification.NotificationProcessingActivity;
import co.ralbevio.mobile.push.sdk.wi.AlarmReceiver;

import com.google.firebase.messaging.RemoteMessage;
import com.prinevio.azkarga.AzkargaApplication;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Date;
import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import stub.backend.BackendServer;

/** From the app's start: the device registers with the push backend, sends its token, attributes and events, and shows pushes. */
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

    /** Registration, data and pushes in one run: the SDK starts once per process, as on a device. */
    @Test
    public void fromTheAppStartTheDeviceRegistersSendsItsDataAndShowsPushes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The SDK starts once per process and Robolectric runs all tests in one: start it again
        // here the way the app starts it.
        MceSdk.stopSdk(app, true);
        ((AzkargaApplication) app).setupSdks();
        // registration, then the device token
        pumpUntil(() -> {
            String channel = MceSdk.getRegistrationClient().getRegistrationDetails(app).getChannelId();
            JsonObject stored = channel == null ? null : backend.pushChannels.get(channel);
            return stored != null && !stored.get("pushToken").getAsString().isEmpty();
        });
        RegistrationDetails details = MceSdk.getRegistrationClient().getRegistrationDetails(app);
        JsonObject channel = backend.pushChannels.get(details.getChannelId());
        assertEquals(details.getUserId(), channel.get("userId").getAsString());
        assertEquals(details.getPushToken(), channel.get("pushToken").getAsString());

        // attributes and events
        MceSdk.getQueuedAttributesClient().updateUserAttributes(app,
                Collections.<Attribute>singletonList(new StringAttribute("CodUsuario", "42")));
        MceSdk.getQueuedEventsClient().sendEvent(app, new Event("application", "login", new Date(), null, null, null));
        String user = "user/" + details.getUserId();
        pumpUntil(() -> backend.pushAttributes.containsKey(user) && !backend.pushEvents.isEmpty());
        assertEquals("42", backend.pushAttributes.get(user).get("CodUsuario").get("value").getAsString());
        assertEquals("login", backend.pushEvents.get(0).get("name").getAsString());

        // a push message shows a notification whose tap runs the registered action (SDK side)
        ActionRegistryTest.Recorder openInbox = new ActionRegistryTest.Recorder();
        MceNotificationActionRegistry.registerNotificationAction(app, "openInbox", openInbox);
        RemoteMessage message = new RemoteMessage.Builder("sender")
                .addData("alert", "{\"subject\":\"Recarga\",\"message\":\"Tienes un mensaje\","
                        + "\"action\":{\"type\":\"openInbox\",\"name\":\"Abrir\",\"inboxMessageId\":\"42\",\"value\":\"7\"}}")
                .addData("mce", "{\"attribution\":\"campaign\",\"mailingId\":\"m1\"}")
                .build();
        Robolectric.setupService(FcmMessagingService.class).onMessageReceived(message);
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Recarga", shadowOf(shown).getContentTitle().toString());
        Robolectric.buildActivity(NotificationProcessingActivity.class, shadowOf(shown.contentIntent).getSavedIntent()).create();
        assertEquals("42", openInbox.handled.get(0).get("inboxMessageId"));
    }

    /** A device location that arrives before any reference area is stored finds no locations. */
    @Test
    public void locationBeforeAnyReferenceAreaFindsNone() {
        Location here = new Location("fused");
        here.setLatitude(40.4168);
        here.setLongitude(-3.7038);
        assertEquals(0, LocationManager.registerNearbyLocations(RuntimeEnvironment.getApplication(), here));
    }

    /** Once registered, the location sync alarm hands the later syncs to the location sync job. */
    @Test
    public void locationSyncAlarmHandsOverToTheLocationSyncJob() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MceSdk.stopSdk(app, true);
        ((AzkargaApplication) app).setupSdks();
        pumpUntil(() -> SdkState.REGISTERED.equals(MceSdk.getRegistrationClient().getSdkState(app)));
        new LocationSyncAlarmListener().onWakefulTrigger(app, null);
        assertNotNull(MceJobRegistry.getInstance(app).getJobId(LocationSyncTask.class.getName()));
    }
}
