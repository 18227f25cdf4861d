package com.prinevio.azkarga.presentation.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.SdkState;
import co.ralbevio.mobile.push.sdk.notification.NotificationProcessingActivity;
import co.ralbevio.mobile.push.sdk.plugin.inbox.InboxMessageReference;
import co.ralbevio.mobile.push.sdk.wi.AlarmReceiver;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.SignedInBackend;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

/** A push delivered to the app's messaging service shows a notification; its action opens the main screen on its inbox message. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationJobTest {

    private SignedInBackend signedIn;

    @Before
    public void signIn() throws Exception {
        signedIn = SignedInBackend.start();
    }

    @After
    public void stop() {
        signedIn.stop();
    }

    /** Runs the push SDK's alarms, its background work and the main looper until the condition holds. */
    private static void pumpUntil(BooleanSupplier condition) {
        AzkargaApplication app = AzkargaApplication.getInstance();
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        long deadline = System.currentTimeMillis() + 10000L;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for the push SDK");
            }
            ShadowAlarmManager.ScheduledAlarm alarm;
            while ((alarm = alarms.getNextScheduledAlarm()) != null) {
                new AlarmReceiver().onReceive(app, shadowOf(alarm.operation).getSavedIntent());
            }
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
    }

    /** The push SDK registered with the push backend; gives this device's channel there. */
    private String registered() {
        AzkargaApplication app = AzkargaApplication.getInstance();
        // the Application started the push SDK before the backend setting was made: start it again as the app does
        MceSdk.stopSdk(app, true);
        app.setupSdks();
        pumpUntil(() -> SdkState.REGISTERED.equals(MceSdk.getRegistrationClient().getSdkState(app))
                && signedIn.backend.pushChannels.containsKey(String.valueOf(MceSdk.getRegistrationClient().getRegistrationDetails(app).getChannelId()))
                && signedIn.backend.pushChannels.get(MceSdk.getRegistrationClient().getRegistrationDetails(app).getChannelId()).has("pushToken"));
        return MceSdk.getRegistrationClient().getRegistrationDetails(app).getChannelId();
    }

    /** Firebase hands the app's messaging service a new token; the push backend's channel of this device then holds it. */
    @Test
    public void aRefreshedTokenReachesThePushBackend() {
        String channel = registered();
        String token = FirebaseMessaging.getInstance().refreshToken(Robolectric.setupService(WcaCustomMessagingService.class));
        pumpUntil(() -> token.equals(signedIn.backend.pushChannels.get(channel).get("pushToken").getAsString()));
    }

    @Test
    public void pushShowsANotificationWhoseActionOpensTheMainScreenOnItsInboxMessage() throws Exception {
        AzkargaApplication app = AzkargaApplication.getInstance();
        // the login leaves the user's code in the session; the inbox messages name the user by it
        AzkargaApplication.getSessionManager().saveLoginData(SignedInBackend.EMAIL, "secret", String.valueOf(signedIn.userId), "Ana");
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        registered();

        // a campaign's inbox message for this user, and its push
        JsonObject message = new JsonObject();
        message.addProperty("subject", "Recarga terminada");
        message.addProperty("preview", "Tu recarga ha terminado");
        message.add("content", JsonParser.parseString("{\"infoNotificacion\":{\"codUsuario\":" + signedIn.userId + "}}"));
        message.addProperty("sendDate", System.currentTimeMillis());
        signedIn.backend.pushInbox.put("m42", message);
        RemoteMessage push = new RemoteMessage.Builder("sender")
                .addData("alert", "{\"subject\":\"Recarga terminada\",\"message\":\"Tu recarga ha terminado\","
                        + "\"action\":{\"type\":\"custom\",\"name\":\"Abrir\",\"inboxMessageId\":\"m42\",\"value\":\"7\"}}")
                .addData("mce", "{\"attribution\":\"campaign\",\"mailingId\":\"c1\"}")
                .build();
        Robolectric.setupService(WcaCustomMessagingService.class).onMessageReceived(push);
        pumpUntil(() -> new InboxMessageReference("7", "m42").getMessageFromDb(app) != null);

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Recarga terminada", shadowOf(shown).getContentTitle().toString());

        // its tap, with the app in the background, opens the main screen on the message
        Robolectric.buildActivity(NotificationProcessingActivity.class, shadowOf(shown.contentIntent).getSavedIntent()).create();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("m42", opened.getStringExtra("inboxMessageId"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, opened).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(Boolean.TRUE, main.getMapFragment().getNotificationLiveData().getValue());

        // a push of a group comes with the group's summary, on the channel the push is shown on
        Robolectric.setupService(WcaCustomMessagingService.class).onMessageReceived(new RemoteMessage.Builder("sender")
                .addData("alert", "{\"subject\":\"Recarga iniciada\",\"message\":\"Tu recarga ha comenzado\"}")
                .addData("mce", "{\"group\":\"recargas\"}").build());
        Notification summary = null;
        for (Notification posted : shadowOf(manager).getAllNotifications()) {
            summary = (posted.flags & Notification.FLAG_GROUP_SUMMARY) != 0 ? posted : summary;
        }
        assertEquals(shown.getChannelId(), summary.getChannelId());
    }

    /** The action opens the main screen only while the app is in the background; without an inbox message, on its own. */
    @Test
    public void actionOpensTheMainScreenOnlyFromTheBackground() {
        AzkargaApplication app = AzkargaApplication.getInstance();
        WcaNotificacionCustomActionHandler handler = new WcaNotificacionCustomActionHandler();
        handler.handleAction(app, "custom", "Abrir", "c1", "m1", Collections.emptyMap(), false);
        Intent plain = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), plain.getComponent().getClassName());
        assertNull(plain.getStringExtra("inboxMessageId"));

        Robolectric.buildActivity(Activity.class).setup();
        handler.handleAction(app, "custom", "Abrir", "c1", "m1", Collections.singletonMap("inboxMessageId", "m42"), false);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
