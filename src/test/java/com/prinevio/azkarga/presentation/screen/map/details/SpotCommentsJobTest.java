package com.prinevio.azkarga.presentation.screen.map.details;

import static org.junit.Assert.assertEquals;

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


/** C6: a signed-in user reads a spot's comments and is offered to add one only while the spot is open to them. */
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
    public void showsTheSpotsCommentsAndOffersToAddOneOnlyWhileAllowed() throws Exception {
        // another user has commented on the spot
        backend.backend.addAccount("luis@example.com", "secret2");
        String luis = com.google.gson.JsonParser.parseString(backend.post(null, "appusuario/login",
                "{\"userName\":\"luis@example.com\",\"password\":\"secret2\"}")).getAsJsonObject().get("authToken").getAsString();
        backend.post(luis, "appcommentscp/addComment", "{\"alias\":\"Luis\",\"assessment\":4,\"comment\":\"Fast and free\",\"idCupr\":42}");

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChargingSpot spot = new ChargingSpot();
        spot.setId(42L);
        spot.setDisplayedTitle("Plaza Mayor");
        TabCommentFragment tab = TabCommentFragment.newInstance();
        tab.setSpotList(Collections.singletonList(spot));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        MapBackend.await(() -> tab.binding.layoutLeft.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, tab.binding.scrollContainer.getVisibility());
        assertEquals(1, tab.binding.recyclerList.getAdapter().getItemCount());
        assertEquals("1 comments", tab.binding.subtitleText.getText().toString());
        // this user has not commented yet: the add link shows
        assertEquals(View.VISIBLE, tab.binding.titleText.getVisibility());

        // once the user has commented (from another device), a reload hides it: one comment per user and spot
        backend.post("appcommentscp/addComment", "{\"alias\":\"Ana\",\"assessment\":5,\"comment\":\"Great\",\"idCupr\":42}");
        tab.refresh();
        MapBackend.await(() -> tab.binding.recyclerList.getAdapter().getItemCount() == 2);
        assertEquals("2 comments", tab.binding.subtitleText.getText().toString());
        assertEquals(View.GONE, tab.binding.titleText.getVisibility());
    }
}
