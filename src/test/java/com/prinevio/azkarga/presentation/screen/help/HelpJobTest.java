package com.prinevio.azkarga.presentation.screen.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.prinevio.azkarga.Drawer;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.SignedInBackend;
import com.prinevio.azkarga.Tap;
import com.prinevio.azkarga.presentation.screen.help.activity.HelpQuestionsActivity;
import com.prinevio.azkarga.presentation.screen.help.activity.HelpRebrandingActivity;
import com.prinevio.azkarga.presentation.screen.help.activity.HelpSectionsActivity;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import unnamed.ScreenConfigRegistry;

/** Help, opened from the drawer, downloads the help file for the device language; a FAQ section opens with its questions. */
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
    public void readsAHelpSectionFromTheDrawer() {
        signed.backend.publishHelp("Ayuda_EN.json", JsonParser.parseString(HELP).getAsJsonObject());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Drawer.tap(main, ScreenConfigRegistry.Screen.HELP_FRAGMENT);
        Intent toHelp = Shadows.shadowOf(main.get()).getNextStartedActivity();
        assertEquals(HelpRebrandingActivity.class.getName(), toHelp.getComponent().getClassName());

        HelpRebrandingActivity help = Robolectric.buildActivity(HelpRebrandingActivity.class, toHelp).setup().get();
        View faqCard = help.findViewById(R.id.cardFaq);
        SignedInBackend.await(() -> ((TextView) faqCard.findViewById(R.id.tvTitle)).length() > 0);
        assertEquals(help.getString(R.string.help_card_faq), ((TextView) faqCard.findViewById(R.id.tvTitle)).getText().toString());

        Tap.shown(faqCard.findViewById(R.id.container));
        Intent toSections = Shadows.shadowOf(help).getNextStartedActivity();
        HelpSectionsActivity sections = Robolectric.buildActivity(HelpSectionsActivity.class, toSections).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView categories = sections.binding.listCategories;
        assertEquals(2, categories.getAdapter().getItemCount());

        Tap.shown(categories.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.container));
        Intent toQuestions = Shadows.shadowOf(sections).getNextStartedActivity();
        HelpQuestionsActivity questions = Robolectric.buildActivity(HelpQuestionsActivity.class, toQuestions).setup().get();
        RecyclerView list = questions.binding.resultsList;
        ShadowLooper.idleMainLooper();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("How do I pay a charge?", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.faq_title)).getText().toString());
    }

    /** The documents host has no help file for the device language: the help screen says it could not load it. */
    @Test
    public void aMissingHelpFileIsReported() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Drawer.tap(main, ScreenConfigRegistry.Screen.HELP_FRAGMENT);
        HelpRebrandingActivity help = Robolectric.buildActivity(HelpRebrandingActivity.class,
                Shadows.shadowOf(main.get()).getNextStartedActivity()).setup().get();
        String message = help.getString(R.string.error_subscription_package_message);
        ArrayList<View> said = new ArrayList<>();
        SignedInBackend.await(() -> {
            help.getWindow().getDecorView().findViewsWithText(said, message, View.FIND_VIEWS_WITH_TEXT);
            return !said.isEmpty() || !help.findViewById(R.id.loadingIndicator).isShown();
        });
        assertTrue(said.stream().anyMatch(View::isShown));
    }
}
