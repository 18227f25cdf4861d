package com.prinevio.azkarga.presentation.screen.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.prinevio.azkarga.Drawer;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.SignedInBackend;
import com.prinevio.azkarga.Tap;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ScreenConfigRegistry;

/** The drawer's community entry opens the feed with the published news, newest first; a like reaches the backend. */
@RunWith(RobolectricTestRunner.class)
public class NewsJobTest {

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
    public void theDrawerOpensTheFeedAndANewsItemIsLiked() {
        signed.backend.addNews("Azkarga", "Summer opening hours");
        JsonObject latest = signed.backend.addNews("Azkarga", "New chargers in Bilbao");
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        // what the window manager does for a shown activity, which Robolectric leaves out: a hidden window runs no animation
        mainController.get().getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);

        Drawer.tap(mainController, ScreenConfigRegistry.Screen.COMMUNITY_ACTIVITY);
        CommunityFragment community = (CommunityFragment) mainController.get().getSupportFragmentManager()
                .findFragmentByTag(ScreenConfigRegistry.Screen.COMMUNITY_FRAGMENT.name());
        RecyclerView feed = community.requireView().findViewById(R.id.recyclerNews);
        SignedInBackend.await(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() == 2);
        ShadowLooper.idleMainLooper();
        View card = feed.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("New chargers in Bilbao", ((TextView) card.findViewById(R.id.cardDescriptionTv)).getText().toString());

        Tap.scrolledTo(card.findViewById(R.id.cardNotLikedIc));
        // the like is sent once its animation has played
        SignedInBackend.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return latest.get("likes").getAsLong() == 1L;
        });
        assertTrue(signed.backend.newsInteractions.get(signed.userId).get(latest.get("idNew").getAsLong()).get("like").getAsBoolean());
    }

    /** A news item whose summary holds ellipses: the feed shows the summary without them and its "more" link. */
    @Test
    public void aSummaryWithEllipsesShowsWithItsMoreLink() {
        JsonObject item = signed.backend.addNews("Azkarga", "New chargers in Bilbao, Getxo and Barakaldo");
        item.addProperty("summaryDescription", "New chargers in Bilbao... Getxo... Barakaldo...");
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();

        Drawer.tap(mainController, ScreenConfigRegistry.Screen.COMMUNITY_ACTIVITY);
        CommunityFragment community = (CommunityFragment) mainController.get().getSupportFragmentManager()
                .findFragmentByTag(ScreenConfigRegistry.Screen.COMMUNITY_FRAGMENT.name());
        RecyclerView feed = community.requireView().findViewById(R.id.recyclerNews);
        SignedInBackend.await(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() == 1);
        ShadowLooper.idleMainLooper();
        View card = feed.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("New chargers in Bilbao Getxo Barakaldo ..." + mainController.get().getString(R.string.action_more),
                ((TextView) card.findViewById(R.id.cardDescriptionTv)).getText().toString());
    }
}
