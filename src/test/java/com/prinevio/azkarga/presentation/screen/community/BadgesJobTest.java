package com.prinevio.azkarga.presentation.screen.community;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.SignedInBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.CommunityNewsViewModel;

/** K3: the badges a user earned are fetched and the history lists them by year with the count completed. */
@RunWith(RobolectricTestRunner.class)
public class BadgesJobTest {

    private SignedInBackend session;

    @Before
    public void setUp() throws Exception {
        session = new SignedInBackend("bea@example.com");
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void earnedBadgesByYear() {
        session.backend.awardBadge(session.userId, "2023", 1, "Explorer", 3);
        session.backend.awardBadge(session.userId, "2023", 2, "Night owl", 1);

        // As the community screen fetches them before opening the history.
        FragmentActivity community = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommunityNewsViewModel viewModel = new ViewModelProvider(community,
                AzkargaApplication.getInstance().getAppComponent().viewModelFactory()).get(CommunityNewsViewModel.class);
        viewModel.requestEarnedBadges();
        SignedInBackend.await(() -> viewModel.getEarnedBadges().getValue() != null);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunityBadgesHistoryActivity.class)
                .putExtra("bundle_badges_data", viewModel.getEarnedBadges().getValue());
        CommunityBadgesHistoryActivity history = Robolectric.buildActivity(CommunityBadgesHistoryActivity.class, intent).setup().get();
        SignedInBackend.await(() -> history.binding.recyclerView.getChildCount() == 1);
        TextView year = history.binding.recyclerView.getChildAt(0).findViewById(R.id.badge_history_year);
        assertEquals("2023", year.getText().toString());
        TextView count = history.binding.recyclerView.getChildAt(0).findViewById(R.id.badge_history_count);
        assertEquals("1 " + history.getString(R.string.community_profile_user_text_earned_badges) + " 2", count.getText().toString());
    }
}
