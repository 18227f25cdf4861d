package com.prinevio.azkarga.presentation.screen.searchbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.prinevio.azkarga.SignedInBackend;
import com.prinevio.azkarga.Tap;
import com.prinevio.azkarga.data.model.suggestions.SuggestionsResponse;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.prinevio.azkarga.presentation.screen.map.MapFragment;
import com.prinevio.azkarga.presentation.screen.map.MapSpotsJobTest;
import com.prinevio.azkarga.presentation.screen.map.details.SpotDetailFragment;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import unnamed.SearchViewModel;

/** The search opened from the main screen's toolbar asks the backend for the spots matching the text typed, stays open while the user types on, and a spot chosen opens its sheet. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {

    private SignedInBackend backend;
    private MainActivity host;

    @Before
    public void setUp() throws Exception {
        backend = SignedInBackend.start();
        backend.backend.addChargePoint(MapSpotsJobTest.chargePoint(42L, "Plaza Mayor", 40.41));
        backend.backend.addChargePoint(MapSpotsJobTest.chargePoint(43L, "Estacion Norte", 40.45));
        host = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        SearchBarFragment.setSearchText("");
        MapFragment.clearMapState();
        // the sheet a test left open went with its screen
        MapFragment.clearMapSelection();
        backend.stop();
    }

    /** The search button of the main screen's toolbar. */
    private SearchBarFragment openSearch() {
        Shadows.shadowOf(host).clickMenuItem(com.prinevio.azkarga.R.id.action_secondary);
        ShadowLooper.idleMainLooper();
        return (SearchBarFragment) host.getSupportFragmentManager().findFragmentByTag("FILTERS_MAP_FRAGMENT");
    }

    @Test
    public void typingANameListsTheMatchingSpots() {
        SearchBarFragment search = openSearch();
        SearchViewModel results = search.searchViewModel;
        search.binding.searchView.getSearchEditText().setText("plaza");
        ShadowLooper.idleMainLooper();

        List<SuggestionsResponse> found = results.getSuggestionsLiveData().getValue();
        assertEquals(1, found.size());
        assertEquals("Plaza Mayor", found.get(0).getNomCupr());
        assertEquals(42L, found.get(0).getIdCupr());
        assertEquals(SearchSuggestionsAdapter.SuggestionType.CUPR.ordinal(), found.get(0).getType());
        assertEquals(1, search.binding.recyclerList.getAdapter().getItemCount());

        // the search stays open after a result: typing on asks again
        search.binding.searchView.getSearchEditText().setText("estacion");
        ShadowLooper.idleMainLooper();
        assertTrue(search.isAdded());
        assertEquals("Estacion Norte", results.getSuggestionsLiveData().getValue().get(0).getNomCupr());

        // the spot chosen closes the search and opens its sheet, as a tap on its marker does
        TextView name = search.binding.recyclerList.getChildAt(0).findViewById(com.prinevio.azkarga.R.id.tagText);
        assertEquals("Estacion Norte", name.getText().toString());
        View row = (View) name.getParent();
        assertTrue(row.isEnabled());
        Tap.shown(row);
        SignedInBackend.await(() -> host.getSupportFragmentManager().findFragmentByTag(MapFragment.SPOT_DETAIL_TAG) != null);
        ShadowLooper.idleMainLooper();
        assertNull(host.getSupportFragmentManager().findFragmentByTag("FILTERS_MAP_FRAGMENT"));
        SpotDetailFragment sheet = (SpotDetailFragment) host.getSupportFragmentManager().findFragmentByTag(MapFragment.SPOT_DETAIL_TAG);
        assertEquals("Estacion Norte", sheet.binding.displayedTitle.getText().toString());
        assertTrue(sheet.binding.displayedTitle.isShown());
    }

    @Test
    public void shortTextAsksNothingAndAnUnknownNameShowsTheNotFoundNotice() {
        SearchBarFragment search = openSearch();
        search.binding.searchView.getSearchEditText().setText("pl");
        ShadowLooper.idleMainLooper();
        assertNull(search.searchViewModel.getSuggestionsLiveData().getValue());
        assertEquals(View.GONE, search.binding.frameContainer.getVisibility());

        search.binding.searchView.getSearchEditText().setText("zaragoza");
        ShadowLooper.idleMainLooper();
        assertEquals(0, search.searchViewModel.getSuggestionsLiveData().getValue().size());
        assertEquals(View.VISIBLE, search.binding.frameContainer.getVisibility());
    }

}
