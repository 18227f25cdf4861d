package co.ralbevio.mobile.push.sdk;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import co.ralbevio.mobile.push.sdk.alarm.BackOff;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackOffTest {

    static class TestBackOff extends BackOff {
        TestBackOff(Context context) {
            super(context);
        }

        @Override
        public long[] getBackOffTimeInMin() {
            return new long[]{1, 2, 5};
        }

        @Override
        public String getClassName() {
            return "TestBackOff";
        }
    }

    @Test
    public void stepsThroughMinutesStopsAtLastAndResets() {
        Context context = RuntimeEnvironment.getApplication();
        BackOff backOff = new TestBackOff(context);
        assertEquals(60000L, backOff.getBackoffInMs());
        backOff.increaseBackoff();
        assertEquals(120000L, backOff.getBackoffInMs());
        backOff.increaseBackoff();
        backOff.increaseBackoff();
        // a new instance reads the stored step
        assertEquals(300000L, new TestBackOff(context).getBackoffInMs());
        backOff.resetBackOff();
        assertEquals(60000L, backOff.getBackoffInMs());
    }

    @Test
    public void overrideIsUsedOnceAndKeepsTheStep() {
        BackOff backOff = new TestBackOff(RuntimeEnvironment.getApplication());
        backOff.increaseBackoff();
        backOff.setOverride(0);
        assertEquals(0L, backOff.getBackoffInMs());
        assertEquals(120000L, backOff.getBackoffInMs());
    }
}
