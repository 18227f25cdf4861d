package com.prinevio.azkarga.presentation.screen.map.details;

import static org.junit.Assert.assertEquals;

import android.view.View;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.Tap;
import com.prinevio.azkarga.presentation.customviews.customratingbar.CustomRatingBarView;

import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.prinevio.azkarga.presentation.screen.map.MapBackend;
import com.prinevio.azkarga.presentation.screen.map.MapFragment;
import com.prinevio.azkarga.presentation.screen.map.MapSpotsJobTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;


/** A signed-in user reads a spot's comments and adds one, which is offered only while the spot is open to them. */
@RunWith(RobolectricTestRunner.class)
public class SpotCommentsJobTest {

    private MapBackend backend;

    @Before
    public void signIn() throws Exception {
        backend = MapBackend.signIn();
    }

    @After
    public void tearDown() {
        MapFragment.clearMapState();
        // the sheet a test left open went with its screen
        MapFragment.clearMapSelection();
        backend.stop();
    }

    @Test
    public void showsTheSpotsCommentsAndOffersToAddOneOnlyWhileAllowed() throws Exception {
        backend.backend.addChargePoint(MapSpotsJobTest.chargePoint(42L, "Plaza Mayor", 40.41));
        // another user has commented on the spot
        backend.backend.addAccount("luis@example.com", "secret2");
        String luis = com.google.gson.JsonParser.parseString(backend.post(null, "appusuario/login",
                "{\"userName\":\"luis@example.com\",\"password\":\"secret2\"}")).getAsJsonObject().get("authToken").getAsString();
        backend.post(luis, "appcommentscp/addComment", "{\"alias\":\"Luis\",\"assessment\":4,\"comment\":\"Fast and free\",\"idCupr\":42}");

        // on the main screen the user opens the spot's sheet, pulls it up and taps its comments tab
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        SpotDetailFragment detail = MapSpotsJobTest.openSheetOfFirstSpot(host);
        BottomSheetBehavior.from(detail.requireDialog().findViewById(R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
        Tap.scrolledTo(detail.binding.tabLayout.getTabAt(2).view);
        TabCommentFragment tab = MapBackend.child(detail.getChildFragmentManager().getFragments(), TabCommentFragment.class);
        MapBackend.await(() -> tab.binding.layoutLeft.isShown() && tab.binding.recyclerList.getAdapter() != null
                && tab.binding.recyclerList.getAdapter().getItemCount() == 1);

        assertEquals(View.VISIBLE, tab.binding.scrollContainer.getVisibility());
        // the row tells how long ago the comment was written, as the app's other comment lists do
        TextView date = tab.binding.recyclerList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.spotCommentDate);
        assertEquals("Just now", date.getText().toString());
        assertEquals("1 comments", tab.binding.subtitleText.getText().toString());
        // this user has not commented yet: the add link shows
        assertEquals(View.VISIBLE, tab.binding.titleText.getVisibility());

        // the user rates the spot and comments on it: the backend stores it, the list shows it and the link hides
        Tap.scrolledTo(tab.binding.titleText);
        ShadowLooper.idleMainLooper();
        View sheet = ((DialogFragment) host.getSupportFragmentManager()
                .findFragmentByTag(AddCommentBottomSheetFragment.Companion.getTAG())).requireView();
        ((CustomRatingBarView) sheet.findViewById(R.id.add_comment_rating_bar)).setRating(5.0);
        ((TextView) sheet.findViewById(R.id.form_first_input)).setText("Great");
        Tap.scrolledTo(sheet.findViewById(R.id.sheet_action_button));
        MapBackend.await(() -> tab.binding.recyclerList.getAdapter().getItemCount() == 2);
        assertEquals("2 comments", tab.binding.subtitleText.getText().toString());
        assertEquals(View.GONE, tab.binding.titleText.getVisibility());
        JsonObject stored = JsonParser.parseString(backend.post("appcommentscp/getComments", "{\"cuprId\":[42]}")).getAsJsonObject();
        JsonObject mine = stored.getAsJsonArray("listComments").get(1).getAsJsonObject();
        assertEquals("Great", mine.get("comment").getAsString());
        assertEquals(5, mine.get("assessment").getAsInt());
    }
}
