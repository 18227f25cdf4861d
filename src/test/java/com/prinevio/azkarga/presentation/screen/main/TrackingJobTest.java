package com.prinevio.azkarga.presentation.screen.main;

import static org.junit.Assert.assertEquals;

import com.prinevio.azkarga.SignedInBackend;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen, started by a signed-in user, sends the app-open event to the DMP and its screen views to CATS. */
@RunWith(RobolectricTestRunner.class)
public class TrackingJobTest {

    @Test
    public void mainScreenSendsTheAppOpenAndItsScreenViews() throws Exception {
        SignedInBackend signed = SignedInBackend.start();
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            SignedInBackend.await(() -> signed.backend.trackedEvents.stream().anyMatch(e -> e.contains("screen_view"))
                    && signed.backend.consents.values().stream().anyMatch(c -> "bk".equals(c.get("idt"))));
            Map<String, String> open = signed.backend.consents.values().stream().filter(c -> "bk".equals(c.get("idt"))).findFirst().get();
            assertEquals("Krux_setConsent", open.get("callback"));
            assertEquals("1", open.get("re"));
        } finally {
            signed.stop();
        }
    }
}
