package com.prinevio.azkarga.presentation.screen.poll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prinevio.azkarga.SignedInBackend;
import com.prinevio.azkarga.data.Environments;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import com.prinevio.azkarga.R;
import com.prinevio.azkarga.Tap;

/** After a charge the poll screen fetches the survey, activates it on the surveys host, shows its questions and sends the answers and the charge's data. */
@RunWith(RobolectricTestRunner.class)
public class PollJobTest {

    private SignedInBackend session;

    @Before
    public void setUp() throws Exception {
        session = new SignedInBackend("paula@example.com");
        session.backend.surveys.put(Environments.getEnvironmentSurveys(), JsonParser.parseString("["
                + "{\"id\":1,\"type\":\"rating\",\"language\":{\"es\":\"Valora la recarga\",\"en\":\"Rate the charge\"},\"options\":{\"number\":\"10\",\"required\":\"1\"}},"
                + "{\"id\":2,\"type\":\"text\",\"language\":{\"es\":\"Comentarios\",\"en\":\"Comments\"},\"options\":{\"required\":\"0\"}}]").getAsJsonArray());
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void pollIsHandedOutActivatedAnsweredAndSent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PollActivity.class)
                .putExtra("PollExtras", "{\"pr_idCupr\":42,\"pr_indInteroperable\":true,\"idioma\":\"en\"}")
                .putExtra("ChargingSpotId", 42L);
        PollActivity poll = Robolectric.buildActivity(PollActivity.class, intent).setup().get();
        SignedInBackend.await(() -> poll.pollBinding.pollRecycler.getChildCount() == 2);

        JsonObject handedOut = session.backend.polls.get(poll.pollHash);
        assertTrue(handedOut.get("active").getAsBoolean());
        assertEquals("Rate the charge", ((TextView) poll.pollBinding.pollRecycler.getChildAt(0).findViewById(R.id.question_text)).getText().toString());

        ((EditText) poll.pollBinding.pollRecycler.getChildAt(0).findViewById(R.id.answer_input)).setText("9");
        ((EditText) poll.pollBinding.pollRecycler.getChildAt(1).findViewById(R.id.answer_input)).setText("Quick and easy");
        Tap.shown(poll.pollBinding.submitButton);
        SignedInBackend.await(poll::isFinishing);
        assertEquals("9", handedOut.getAsJsonArray("answers").get(0).getAsJsonObject().get("message").getAsString());
        assertEquals("Quick and easy", handedOut.getAsJsonArray("answers").get(1).getAsJsonObject().get("message").getAsString());
        assertEquals(42, handedOut.getAsJsonObject("metadata").get("pr_idCupr").getAsInt());
        assertEquals(5001, Shadows.shadowOf(poll).getResultCode());
    }
}
