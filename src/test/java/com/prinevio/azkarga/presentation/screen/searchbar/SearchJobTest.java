package com.prinevio.azkarga.presentation.screen.searchbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.prinevio.azkarga.SignedInBackend;
import com.prinevio.azkarga.data.model.suggestions.SuggestionsResponse;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;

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

/** C3: the search opened from the main screen's toolbar asks the backend for the spots matching the text typed, and stays open while the user types on. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {

    private SignedInBackend backend;
    private MainActivity host;

    @Before
    public void setUp() throws Exception {
        backend = SignedInBackend.start();
        backend.backend.addChargePoint(point(42L, "Plaza Mayor", "ES*PRV*E42"));
        backend.backend.addChargePoint(point(43L, "Estacion Norte", "ES*PRV*E43"));
        host = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        SearchBarFragment.setSearchText("");
        backend.stop();
    }

    private static JsonObject point(long id, String name, String evse) {
        JsonObject point = new JsonObject();
        point.addProperty("cpId", id);
        point.addProperty("evseId", evse);
        JsonObject location = new JsonObject();
        location.addProperty("cuprId", id);
        location.addProperty("cuprName", name);
        location.addProperty("latitude", 40.41);
        location.addProperty("longitude", -3.7);
        point.add("locationData", location);
        return point;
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
