package com.prinevio.azkarga.presentation.screen.inspirationalphrases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.prinevio.azkarga.Inbox;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.SignedInBackend;
import com.prinevio.azkarga.Tap;
import com.prinevio.azkarga.data.model.inspirationalphrase.InspirationalPhraseResponse;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Base64;

import unnamed.ActivityTemplateType1CBinding;
import unnamed.InspirationalPhraseStore;

/** An inbox message's button asks the main screen for a phrase of the campaign; the backend's phrase opens in its template. */
@RunWith(RobolectricTestRunner.class)
public class PhraseJobTest {

    private SignedInBackend signed;

    @Before
    public void setUp() throws Exception {
        signed = SignedInBackend.start();
        Inbox.clear();
    }

    @After
    public void tearDown() {
        signed.stop();
        InspirationalPhraseStore.instance = null; // it keeps the first test's app (and what it stored) for the process
    }

    @Test
    public void aCampaignPhraseOpensInItsTemplate() {
        signed.backend.inspirationalPhrases.add(JsonParser.parseString("{\"id\":7,\"priority\":1,\"replays\":2,\"templateId\":\"1A\","
                + "\"title\":\"Charge green\",\"text\":\"Every kWh counts\",\"buttonText1\":\"Go\",\"format\":\"NORMAL\"}").getAsJsonObject());
        Inbox.received("m1", "A thought for today", "Open it", "novedades", System.currentTimeMillis(),
                "{\"text\":\"Open\",\"action\":\"SPLASH\",\"actionDetail\":\"7\"}");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();

        Inbox.followButton(main);
        Intent[] opened = new Intent[1];
        SignedInBackend.await(() -> (opened[0] = Shadows.shadowOf(main.get()).getNextStartedActivity()) != null
                && opened[0].getComponent().getClassName().equals(TemplateType1AActivity.class.getName()));
        TemplateType1AActivity template = Robolectric.buildActivity(TemplateType1AActivity.class, opened[0]).setup().get();
        assertEquals("Charge green", ((TextView) template.findViewById(R.id.title_text)).getText().toString());
        assertEquals("Every kWh counts", ((TextView) template.findViewById(R.id.subtitle_text)).getText().toString());
    }

    /** A phrase of template 1C opens with its texts and its button, started as the phrase navigator starts it (no template id reaches that case). */
    @Test
    public void aTemplate1CPhraseOpens() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplateType1CActivity.class);
        intent.putExtra("userCode", String.valueOf(signed.userId));
        intent.putExtra("inspirationalPhrase", new Gson().fromJson("{\"id\":8,\"priority\":1,\"replays\":2,\"templateId\":\"1C\",\"image\":\"\","
                + "\"title\":\"Charge green\",\"text\":\"Every kWh counts\",\"buttonText1\":\"Go\",\"format\":\"NORMAL\"}", InspirationalPhraseResponse.class));
        ActivityTemplateType1CBinding binding = Robolectric.buildActivity(TemplateType1CActivity.class, intent).setup().get().binding;
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Charge green", binding.textViewTitle.getText().toString());
        assertEquals("Every kWh counts", binding.textViewSubtitle.getText().toString());
        assertEquals("Go", binding.textButtonCta1.getText().toString());
        assertTrue(binding.buttonCta1.isShown());
    }

    /** A phrase whose first button shares it: the shared card holds the phrase's picture behind its text. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the card is drawn and its picture read back
    public void aSharedPhraseCardHoldsThePhrasesPicture() {
        Bitmap red = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        red.eraseColor(0xFFFF0000);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplateType1CActivity.class);
        intent.putExtra("userCode", String.valueOf(signed.userId));
        intent.putExtra("inspirationalPhrase", new Gson().fromJson("{\"id\":9,\"templateId\":\"1C\",\"title\":\"Charge green\",\"buttonText1\":\"Share\","
                + "\"buttonCta1\":\"SHARE_WRAP\",\"buttonDatoAdicional1\":\"Every kWh counts\",\"format\":\"NORMAL\",\"image\":\"data:image/png;base64,"
                + Base64.getEncoder().encodeToString(png.toByteArray()) + "\"}", InspirationalPhraseResponse.class));
        TemplateType1CActivity template = Robolectric.buildActivity(TemplateType1CActivity.class, intent).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Tap.shown(template.binding.buttonCta1);
        Intent[] chooser = new Intent[1];
        SignedInBackend.await(() -> (chooser[0] = Shadows.shadowOf(template).getNextStartedActivity()) != null);

        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        Bitmap card = BitmapFactory.decodeFile(new File(template.getFilesDir(), template.getString(R.string.share_image_tite) + ".png").getPath());
        assertEquals(0xFFFF0000, card.getPixel(card.getWidth() / 2, card.getHeight() / 4));
    }
}
