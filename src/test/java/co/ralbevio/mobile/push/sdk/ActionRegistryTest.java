package co.ralbevio.mobile.push.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.api.notification.CustomAction;
import co.ralbevio.mobile.push.sdk.api.notification.DelayedNotificationAction;
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationAction;
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationActionRegistry;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationActionRegistryManagerDatabaseHelper;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationDetails;
import co.ralbevio.mobile.push.sdk.notification.MceNotificationActionImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Which handler a notification action type gets, and the replay of actions that came before their handler. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActionRegistryTest {

    static class Recorder implements MceNotificationAction {
        final List<Map<String, String>> handled = new ArrayList<>();

        @Override
        public void handleAction(Context context, String type, String name, String attribution, String mailingId,
                                 Map<String, String> payload, boolean fromNotification) {
            handled.add(payload);
        }

        @Override public boolean shouldDisplayNotification(Context context, NotificationDetails details, Bundle bundle) { return true; }
        @Override public boolean shouldSendDefaultEvent(Context context) { return false; }
        @Override public void init(Context context, JSONObject initOptions) { }
        @Override public void update(Context context, JSONObject updateOptions) { }
    }

    @Test
    public void actionBeforeItsHandlerIsKeptOpensTheAppAndIsReplayedOnce() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName launcher = new ComponentName(app, "LauncherActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        // registered in an earlier run of the app, not yet in this one
        new NotificationActionRegistryManagerDatabaseHelper(app).getCustomActionAccess().add(new CustomAction("openInbox"));

        MceNotificationAction early = MceNotificationActionRegistry.getNotificationAction(app, "openInbox");
        assertTrue(early instanceof DelayedNotificationAction);
        early.handleAction(app, "openInbox", "Open", "camp", "m1", Collections.singletonMap("inboxMessageId", "42"), true);
        assertEquals(launcher, shadowOf(app).getNextStartedActivity().getComponent());

        Recorder handler = new Recorder();
        assertTrue(MceNotificationActionRegistry.registerNotificationAction(app, "openInbox", handler));
        assertEquals(1, handler.handled.size());
        assertEquals("42", handler.handled.get(0).get("inboxMessageId"));
        MceNotificationActionRegistry.registerNotificationAction(app, "openInbox", handler);
        assertEquals(1, handler.handled.size());
        assertSame(handler, MceNotificationActionRegistry.getNotificationAction(app, "openInbox"));
    }

    @Test
    public void standardAndUnknownTypes() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(MceNotificationActionRegistry.getNotificationAction(app, "url") instanceof MceNotificationActionImpl);
        assertTrue(MceNotificationActionRegistry.getNotificationAction(app, "nobodysType") instanceof MceNotificationActionImpl);
        Recorder unknown = new Recorder();
        MceNotificationActionRegistry.setUnknownAction(unknown);
        try {
            assertSame(unknown, MceNotificationActionRegistry.getNotificationAction(app, "nobodysType"));
            assertTrue(MceNotificationActionRegistry.getNotificationAction(app, "url") instanceof MceNotificationActionImpl);
        } finally {
            MceNotificationActionRegistry.setUnknownAction(null);
        }
    }
}
