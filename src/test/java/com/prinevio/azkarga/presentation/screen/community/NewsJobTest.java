package com.prinevio.azkarga.presentation.screen.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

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


/** K1: a news item opened from the feed is shown and can be saved; the backend counts the save and the screen says so. */
@RunWith(RobolectricTestRunner.class)
public class NewsJobTest {

    private SignedInBackend session;

    @Before
    public void setUp() throws Exception {
        session = new SignedInBackend("nina@example.com");
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void saveANewsItem() {
        JsonObject published = session.backend.addNews("Azkarga", "New chargers in Bilbao");
        long id = published.get("idNew").getAsLong();
        // The feed hands the tapped item to the detail screen through the application.
        AzkargaApplication.getInstance().setSelectedNews(new Gson().fromJson(published, CommunityNews.class));

        DetailedNewActivity detail = Robolectric.buildActivity(DetailedNewActivity.class).setup().get();
        RecyclerView list = detail.binding.newsList;
        SignedInBackend.await(() -> list.getChildCount() == 1);
        View card = list.getChildAt(0);

        card.findViewById(R.id.cardNotSavedIc).performClick();
        SignedInBackend.await(() -> published.get("saves").getAsLong() == 1L);
        assertTrue(session.backend.newsInteractions.get(session.userId).get(id).get("save").getAsBoolean());
        assertEquals(View.VISIBLE, card.findViewById(R.id.cardSavedIc).getVisibility());
        assertEquals("New chargers in Bilbao", ((TextView) card.findViewById(R.id.cardDescriptionTv)).getText().toString());
    }
}
