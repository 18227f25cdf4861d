package com.prinevio.azkarga.presentation.screen.help;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.SignedInBackend;
import com.prinevio.azkarga.presentation.screen.help.activity.HelpQuestionsActivity;
import com.prinevio.azkarga.presentation.screen.help.activity.HelpRebrandingActivity;
import com.prinevio.azkarga.presentation.screen.help.activity.HelpSectionsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** M1: help downloads the help file for the device language; its FAQ sections open with their questions. */
@RunWith(RobolectricTestRunner.class)
public class HelpJobTest {

    private static final String HELP = "{\"faqs\":{"
            + "\"categories\":[{\"icon\":\"\",\"id\":\"1\",\"title\":\"Charging\"},{\"icon\":\"\",\"id\":\"2\",\"title\":\"Payments\"}],"
            + "\"faqs\":[{\"category_id\":\"2\",\"highlighted\":true,\"id\":7,\"question\":\"How do I pay a charge?\","
            + "\"response\":{\"response_text\":\"With the card stored in your profile.\"}}]}}";

    private SignedInBackend signed;

    @Before
    public void setUp() throws Exception {
        signed = SignedInBackend.start();
    }

    @After
    public void tearDown() {
        signed.stop();
    }

    @Test
    public void readsAHelpSectionFromTheDownloadedHelp() {
        signed.backend.publishHelp("Ayuda_EN.json", JsonParser.parseString(HELP).getAsJsonObject());
        HelpRebrandingActivity help = Robolectric.buildActivity(HelpRebrandingActivity.class).setup().get();
        View faqCard = help.findViewById(R.id.cardFaq);
        SignedInBackend.await(() -> ((TextView) faqCard.findViewById(R.id.tvTitle)).length() > 0);
        assertEquals(help.getString(R.string.help_card_faq), ((TextView) faqCard.findViewById(R.id.tvTitle)).getText().toString());

        faqCard.findViewById(R.id.container).performClick();
        Intent toSections = Shadows.shadowOf(help).getNextStartedActivity();
        assertEquals(HelpSectionsActivity.class.getName(), toSections.getComponent().getClassName());

        HelpSectionsActivity sections = Robolectric.buildActivity(HelpSectionsActivity.class, toSections).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView categories = sections.binding.listCategories;
        categories.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        categories.layout(0, 0, 1080, 1920);
        assertEquals(2, categories.getAdapter().getItemCount());
        assertEquals(1, sections.binding.listItems.getAdapter().getItemCount());

        categories.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.container).performClick();
        Intent toQuestions = Shadows.shadowOf(sections).getNextStartedActivity();
        assertEquals(HelpQuestionsActivity.class.getName(), toQuestions.getComponent().getClassName());
        assertEquals("2", toQuestions.getStringExtra("item_id"));
        assertEquals("Payments", toQuestions.getStringExtra("item_title"));
    }
}
