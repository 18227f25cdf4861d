package co.ralbevio.mobile.push.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.os.SystemClock;

import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.attribute.StringAttribute;
import co.ralbevio.mobile.push.sdk.attributes.AttributesQueueConsumer;
import co.ralbevio.mobile.push.sdk.attributes.AttributesQueueManager;
import co.ralbevio.mobile.push.sdk.wi.AlarmReceiver;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

/** Queued attribute changes wait for registration: a failed send keeps the task and retries it after the back-off. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AttributesQueueTest {

    @Test
    public void failedSendKeepsTheTaskAndBacksOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        AttributesQueueConsumer.addToQueue(app, Collections.<Attribute>singletonList(new StringAttribute("Email", "a@b.c")), false, true, null);
        assertEquals(1, AttributesQueueManager.getMCEAttributesQueue(app).size());

        ShadowAlarmManager.ScheduledAlarm first = alarms.getNextScheduledAlarm();
        assertNotNull(first);
        assertTrue(first.triggerAtTime <= SystemClock.elapsedRealtime());
        // not registered yet: the send fails
        new AlarmReceiver().onReceive(app, shadowOf(first.operation).getSavedIntent());
        ShadowAlarmManager.ScheduledAlarm retry = null;
        for (int i = 0; i < 100 && retry == null; i++) {
            Thread.sleep(20);
            retry = alarms.getNextScheduledAlarm();
        }
        assertNotNull(retry);
        assertEquals(1, AttributesQueueManager.getMCEAttributesQueue(app).size());
        // second step of the attributes back-off: 1 minute
        assertTrue(retry.triggerAtTime - SystemClock.elapsedRealtime() >= 59000);
    }
}
