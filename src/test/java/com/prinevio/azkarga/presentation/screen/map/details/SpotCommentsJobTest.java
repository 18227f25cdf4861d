package com.prinevio.azkarga.presentation.screen.map.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.prinevio.azkarga.domain.model.ChargingSpot;
import com.prinevio.azkarga.presentation.screen.map.MapBackend;

import java.util.Collections;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.RatingFormBinding;

/** C6: a signed-in user reads a spot's comments, adds one with a rating, and sees it listed. */
@RunWith(RobolectricTestRunner.class)
public class SpotCommentsJobTest {

    private MapBackend backend;

    @Before
    public void signIn() throws Exception {
        backend = MapBackend.signIn();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void readsCommentsThenAddsOneThatIsListed() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChargingSpot spot = new ChargingSpot();
        spot.setId(42L);
        spot.setDisplayedTitle("Plaza Mayor");
        TabCommentFragment tab = TabCommentFragment.newInstance();
        tab.setSpotList(Collections.singletonList(spot));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        MapBackend.await(() -> tab.binding.layoutLeft.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, tab.binding.contentLayout.getVisibility());
        assertTrue(tab.binding.subtitleText.getText().toString().contains("0"));
        assertEquals(View.VISIBLE, tab.binding.titleText.getVisibility());

        tab.binding.titleText.performClick();
        ShadowLooper.idleMainLooper();
        AddCommentBottomSheetFragment sheet = (AddCommentBottomSheetFragment) host.getSupportFragmentManager()
                .findFragmentByTag("AddCommentBottomSheetFragment");
        RatingFormBinding form = RatingFormBinding.bind(sheet.requireView());
        assertFalse(form.headerBinding.actionButton.isEnabled());
        form.ratingBar.setRating(4.0);
        form.firstInput.setText("Ana");
        form.secondInput.setText("Fast and free");
        form.headerBinding.actionButton.performClick();
        MapBackend.await(() -> tab.binding.scrollContainer.getVisibility() == View.VISIBLE);

        assertEquals(1, tab.binding.recyclerList.getAdapter().getItemCount());
        assertTrue(tab.binding.subtitleText.getText().toString().contains("1"));
        // one comment per user and spot: the add link is gone
        assertEquals(View.GONE, tab.binding.titleText.getVisibility());
    }
}
