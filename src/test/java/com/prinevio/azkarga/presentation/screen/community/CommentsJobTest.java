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
import com.prinevio.azkarga.Tap;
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
 * From the drawer's community feed, a news item's comments are read in their sheet; without the rules accepted,
 * adding one opens the rules; once accepted, the comment is sent and the sheet lists it.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentsJobTest {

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
    public void readAndAddComments() {
        JsonObject published = signed.backend.addNews("Azkarga", "New chargers in Bilbao");
        long id = published.get("idNew").getAsLong();
        signed.backend.addNewsComment(id, "Leo", "Great news", 1L);
        ActivityController<MainActivity> mainController = SignedInBackend.mainScreen();
        MainActivity main = mainController.get();

        Drawer.tap(mainController, ScreenConfigRegistry.Screen.COMMUNITY_ACTIVITY);
        RecyclerView feed = main.getSupportFragmentManager().findFragmentByTag(ScreenConfigRegistry.Screen.COMMUNITY_FRAGMENT.name())
                .requireView().findViewById(R.id.recyclerNews);
        SignedInBackend.await(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() == 1);
        ShadowLooper.idleMainLooper();
        Tap.scrolledTo(feed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardCommentsIc));
        DialogFragment sheet = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("badgeBottomSheet");
        RecyclerView comments = sheet.getDialog().findViewById(2131362551);
        SignedInBackend.await(() -> comments.getAdapter() != null && comments.getAdapter().getItemCount() == 1);

        // Adding a comment starts with the community rules.
        Tap.scrolledTo(sheet.getDialog().findViewById(2131364006));
        Intent rules = Shadows.shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(CommunityAcceptCommentsActivity.class.getName(), rules.getComponent().getClassName());

        // With the rules accepted the feed opens the add-comment sheet.
        CommunityAcceptCommentsActivity accept = Robolectric.buildActivity(CommunityAcceptCommentsActivity.class, rules).setup().get();
        Tap.scrolledTo(accept.binding.acceptButton);
        Shadows.shadowOf(main).receiveResult(rules, Shadows.shadowOf(accept).getResultCode(), null);
        SignedInBackend.await(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CommunityAddCommentBottomSheetFragment));
        DialogFragment add = (DialogFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CommunityAddCommentBottomSheetFragment).findFirst().get();
        ((EditText) add.getDialog().findViewById(R.id.addCommentInput)).setText("When do they open?");
        Tap.scrolledTo(add.getDialog().findViewById(R.id.addCommentSend));

        SignedInBackend.await(() -> comments.getAdapter().getItemCount() == 2);
        assertEquals("When do they open?", signed.backend.newsComments.get(id).get(1).get("descLong").getAsString());
        assertEquals(2, published.get("comments").getAsInt());
    }
}
