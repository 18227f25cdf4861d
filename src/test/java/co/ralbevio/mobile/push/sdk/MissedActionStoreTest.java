package co.ralbevio.mobile.push.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import co.ralbevio.mobile.push.sdk.api.notification.CustomAction;
import co.ralbevio.mobile.push.sdk.api.notification.CustomActionClassAccess;
import co.ralbevio.mobile.push.sdk.api.notification.MissedAction;
import co.ralbevio.mobile.push.sdk.api.notification.MissedActionClassAccess;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationActionRegistryManagerDatabaseHelper;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The store that holds pushes for action types registered in an earlier process until they are registered again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MissedActionStoreTest {

    @Test
    public void undeliveredActionsAreKeptPerTypeUntilMarkedDelivered() {
        Context context = RuntimeEnvironment.getApplication();
        MissedActionClassAccess missed = new NotificationActionRegistryManagerDatabaseHelper(context).getMissedActionAccess();
        missed.add(new MissedAction("openInbox", "Open", "camp", "m1", Collections.singletonMap("inboxMessageId", "42"), true));
        missed.add(new MissedAction("openInbox", "Open", "camp", "m2", Collections.<String, String>emptyMap(), false));
        missed.add(new MissedAction("other", "x", null, null, Collections.<String, String>emptyMap(), true));

        List<MissedAction> pending = missed.getUndeliveredMissedAction("openInbox");
        assertEquals(2, pending.size());
        MissedAction first = pending.get(0).getMailingId().equals("m1") ? pending.get(0) : pending.get(1);
        assertEquals("42", first.getPayload().get("inboxMessageId"));
        assertTrue(first.getFromNotification());

        first.setDelivered();
        missed.update(first);
        assertEquals(1, missed.getUndeliveredMissedAction("openInbox").size());
        assertNotNull(missed.getMissedActionById(first.getId()).getDelivered());
    }

    @Test
    public void customActionTypesAreFoundAndRemovedByType() {
        CustomActionClassAccess custom = new NotificationActionRegistryManagerDatabaseHelper(
                RuntimeEnvironment.getApplication()).getCustomActionAccess();
        custom.add(new CustomAction("openInbox"));
        assertEquals("openInbox", custom.getCustomActionByActionType("openInbox").get(0).getActionType());
        custom.removeCustomActionByActionType("openInbox");
        assertTrue(custom.getCustomActionByActionType("openInbox").isEmpty());
    }
}
