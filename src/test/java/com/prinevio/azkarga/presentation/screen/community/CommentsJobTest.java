package com.prinevio.azkarga.presentation.screen.community;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.SignedInBackend;
import com.prinevio.azkarga.data.model.community.CommunityNews;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * K2: a news item's comments are read in their sheet; without the rules accepted, adding one opens the rules;
 * once accepted, the comment is sent and the sheet lists it.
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
        AzkargaApplication.getInstance().setSelectedNews(new Gson().fromJson(published, CommunityNews.class));

        DetailedNewActivity detail = Robolectric.buildActivity(DetailedNewActivity.class).setup().get();
        SignedInBackend.await(() -> detail.binding.newsList.getChildCount() == 1);
        detail.binding.newsList.getChildAt(0).findViewById(R.id.cardCommentsIc).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment sheet = (DialogFragment) detail.getSupportFragmentManager().getFragments().get(0);
        RecyclerView comments = sheet.getDialog().findViewById(2131362551);
        SignedInBackend.await(() -> comments.getAdapter() != null && comments.getAdapter().getItemCount() == 1);

        // Adding a comment starts with the community rules.
        sheet.getDialog().findViewById(2131364006).performClick();
        Intent rules = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(CommunityAcceptCommentsActivity.class.getName(), rules.getComponent().getClassName());

        // With the rules accepted the screen opens the add-comment sheet.
        CommunityAcceptCommentsActivity accept = Robolectric.buildActivity(CommunityAcceptCommentsActivity.class, rules).setup().get();
        accept.binding.acceptButton.performClick();
        Shadows.shadowOf(detail).receiveResult(rules, Shadows.shadowOf(accept).getResultCode(), null);
        SignedInBackend.await(() -> detail.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CommunityAddCommentBottomSheetFragment));
        DialogFragment add = (DialogFragment) detail.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CommunityAddCommentBottomSheetFragment).findFirst().get();
        ((EditText) add.getDialog().findViewById(R.id.addCommentInput)).setText("When do they open?");
        add.getDialog().findViewById(R.id.addCommentSend).performClick();

        SignedInBackend.await(() -> comments.getAdapter().getItemCount() == 2);
        assertEquals("When do they open?", session.backend.newsComments.get(id).get(1).get("descLong").getAsString());
        assertEquals(2, published.get("comments").getAsInt());
    }
}
