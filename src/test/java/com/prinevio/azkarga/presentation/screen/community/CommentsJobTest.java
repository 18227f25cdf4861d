package com.prinevio.azkarga.presentation.screen.community;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.prinevio.azkarga.Drawer;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.SignedInBackend;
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

import unnamed.ScreenConfigRegistry;

/**
 * K2: a news item's comments are read in their sheet from the drawer's community; without the rules accepted, adding
 * one opens the rules; once accepted, the add-comment sheet opens and the comment is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentsJobTest {

    private SignedInBackend session;

    @Before
    public void setUp() throws Exception {
        session = new SignedInBackend("carla@example.com");
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void readAndAddComments() {
        JsonObject published = session.backend.addNews("Azkarga", "New chargers in Bilbao");
        long id = published.get("idNew").getAsLong();
        session.backend.addNewsComment(id, "Leo", "Great news", 1L);
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();

        Drawer.tap(mainController, ScreenConfigRegistry.Screen.COMMUNITY_ACTIVITY);
        CommunityFragment community = (CommunityFragment) main.getSupportFragmentManager()
                .findFragmentByTag(ScreenConfigRegistry.Screen.COMMUNITY_FRAGMENT.name());
        RecyclerView feed = community.requireView().findViewById(R.id.recyclerNews);
        SignedInBackend.await(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() == 1);
        Drawer.layOut(feed);
        feed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardCommentsIc).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment sheet = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("badgeBottomSheet");
        RecyclerView comments = sheet.getDialog().findViewById(2131362551);
        SignedInBackend.await(() -> comments.getAdapter() != null && comments.getAdapter().getItemCount() == 1);

        // Adding a comment starts with the community rules.
        sheet.getDialog().findViewById(2131364006).performClick();
        Intent rules = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(CommunityAcceptCommentsActivity.class.getName(), rules.getComponent().getClassName());

        // With the rules accepted the community screen opens the add-comment sheet.
        CommunityAcceptCommentsActivity accept = Robolectric.buildActivity(CommunityAcceptCommentsActivity.class, rules).setup().get();
        accept.binding.acceptButton.performClick();
        Shadows.shadowOf(main).receiveResult(rules, Shadows.shadowOf(accept).getResultCode(), null);
        SignedInBackend.await(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CommunityAddCommentBottomSheetFragment));
        DialogFragment add = (DialogFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CommunityAddCommentBottomSheetFragment).findFirst().get();
        ((EditText) add.getDialog().findViewById(R.id.addCommentInput)).setText("When do they open?");
        add.getDialog().findViewById(R.id.addCommentSend).performClick();

        SignedInBackend.await(() -> comments.getAdapter().getItemCount() == 2);
        assertEquals("When do they open?", session.backend.newsComments.get(id).get(1).get("descLong").getAsString());
        assertEquals(2, published.get("comments").getAsInt());
    }
}
