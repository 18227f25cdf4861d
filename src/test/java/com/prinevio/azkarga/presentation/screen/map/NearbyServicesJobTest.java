package com.prinevio.azkarga.presentation.screen.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinevio.azkarga.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prinevio.azkarga.Tap;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.prinevio.azkarga.presentation.screen.map.details.ServiceDetailsActivity;
import com.prinevio.azkarga.presentation.screen.map.details.ServiceHoursBottomSheetFragment;
import com.prinevio.azkarga.presentation.screen.map.details.SpotDetailFragment;
import com.prinevio.dependencies.customviews.azkarga.customcheckbox.CustomCheckboxView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import unnamed.LoadingBinding;

/** The zone tab of a spot's sheet, which the operator's settings enable, lists the services around it, nearest first, and leaves out far ones. */
@RunWith(RobolectricTestRunner.class)
public class NearbyServicesJobTest {

    private MapBackend backend;
    private MainActivity host;

    @Before
    public void signIn() throws Exception {
        backend = MapBackend.signIn();
        backend.backend.addPlace("p1", "Cafe Sol", "cafe", 40.4185, -3.7038);
        backend.backend.addPlace("p2", "Mercado Centro", "supermarket", 40.4168, -3.7000);
        backend.backend.addPlace("p3", "Museo Lejano", "museum", 40.4600, -3.7038);
    }

    @After
    public void tearDown() {
        MapFragment.clearMapState();
        // the sheet a test left open went with its screen
        MapFragment.clearMapSelection();
        backend.stop();
    }

    /** The zone tab of the sheet of a spot clicked on the main screen's map, at this latitude. */
    private LoadingBinding zoneTab(double latitude) throws Exception {
        backend.backend.addChargePoint(MapSpotsJobTest.chargePoint(42L, "Plaza Mayor", latitude));
        host = Robolectric.buildActivity(MainActivity.class).setup().get();
        SpotDetailFragment detail = MapSpotsJobTest.openSheetOfFirstSpot(host);
        detail.binding.tabLayout.getTabAt(3).select();
        MapBackend.await(() -> MapBackend.child(detail.getChildFragmentManager().getFragments(), TabZoneFragment.class) != null);
        return LoadingBinding.bind(MapBackend.child(detail.getChildFragmentManager().getFragments(), TabZoneFragment.class).requireView());
    }

    @Test
    public void servicesNearTheSpotAreListedNearestFirst() throws Exception {
        LoadingBinding binding = zoneTab(40.4168);
        MapBackend.await(() -> binding.recyclerView.getAdapter() != null && binding.recyclerView.getAdapter().getItemCount() > 0);

        assertEquals(2, binding.recyclerView.getAdapter().getItemCount());
        TextView first = firstRow(binding.recyclerView).findViewById(R.id.tabZoneService_nameText);
        assertEquals("Mercado Centro", first.getText().toString());

        // the sheet pulled up and scrolled down to the tab's filter button; it opens a box a service type, and Clear
        // unticks the ticked box
        assertEquals("Filter", binding.actionButton.getText().toString());
        BottomSheetBehavior.from(binding.getRoot().getRootView().findViewById(R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
        ShadowLooper.idleMainLooper();
        binding.actionButton.requestRectangleOnScreen(new Rect(0, 0, binding.actionButton.getWidth(), binding.actionButton.getHeight()), true);
        Tap.shown(binding.actionButton);
        Dialog filter = ((TabZoneFilterBottomSheetFragment) host.getSupportFragmentManager().findFragmentByTag("filter_tab_zone")).requireDialog();
        CustomCheckboxView box = ((ViewGroup) filter.findViewById(R.id.llCheckBox)).getChildAt(0).findViewById(R.id.checkboxView);
        Tap.shown(box);
        assertTrue(box.isChecked());
        Tap.shown(filter.findViewById(R.id.titleText));
        assertFalse(box.isChecked());

        // both types applied show two chips; one unticked and applied again leaves one chip, counted in the header
        Tap.shown(box);
        Tap.shown(((ViewGroup) filter.findViewById(R.id.llCheckBox)).getChildAt(1).findViewById(R.id.checkboxView));
        Tap.shown(filter.findViewById(R.id.confirmButton));
        ShadowLooper.idleMainLooper();
        assertEquals(2, binding.listContainer.getChildCount());
        binding.stepperHeader.getRoot().requestRectangleOnScreen(new Rect(0, 0, binding.stepperHeader.getRoot().getWidth(), binding.stepperHeader.getRoot().getHeight()), true);
        Tap.shown(binding.stepperHeader.getRoot());
        filter = ((TabZoneFilterBottomSheetFragment) host.getSupportFragmentManager().findFragmentByTag("filter_tab_zone")).requireDialog();
        Tap.shown(((ViewGroup) filter.findViewById(R.id.llCheckBox)).getChildAt(1).findViewById(R.id.checkboxView));
        Tap.shown(filter.findViewById(R.id.confirmButton));
        ShadowLooper.idleMainLooper();
        assertEquals(1, binding.listContainer.getChildCount());
        assertEquals("1", binding.stepperHeader.countText.getText().toString());
    }

    private static View firstRow(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /** A tapped service opens its details, their Google Maps link opens its page, and their hours row opens the sheet of its
     *  opening hours; a similar service without hours, link, phone, website, price or rating, tapped next, has none of those rows. */
    @Test
    public void aServiceOpensItsDetailsAndItsHours() throws Exception {
        JsonObject market = backend.backend.addPlace("p2", "Mercado Centro", "supermarket", 40.4168, -3.7000);
        market.add("regularOpeningHours",
                JsonParser.parseString("{openNow: true, weekdayDescriptions: ['Monday: 09:00-21:00', 'Tuesday: 09:00-14:00']}"));
        market.addProperty("googleMapsUri", "https://maps.google.com/?cid=2");
        market.addProperty("nationalPhoneNumber", "915 555 123");
        market.addProperty("websiteUri", "https://mercado.example.com/");
        market.add("priceLevel", JsonParser.parseString("{title: '€€', subtitle: '10-20 €'}"));
        market.addProperty("rating", 4.5);
        market.addProperty("userRatingCount", 12);
        backend.backend.addPlace("p4", "Super Norte", "supermarket", 40.4180, -3.7000);
        LoadingBinding binding = zoneTab(40.4168);
        MapBackend.await(() -> binding.recyclerView.getAdapter() != null && binding.recyclerView.getAdapter().getItemCount() > 0);
        // the user pulls the sheet up to the list
        BottomSheetBehavior.from(binding.getRoot().getRootView().findViewById(R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
        ShadowLooper.idleMainLooper();
        View row = binding.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        Tap.shown(row);

        ServiceDetailsActivity details = Robolectric.buildActivity(ServiceDetailsActivity.class, MapBackend.started(host, ServiceDetailsActivity.class)).setup().get();
        assertEquals("Mercado Centro", details.binding.valueText12.getText().toString());
        assertEquals("supermarket", details.binding.titleText.getText().toString());
        assertEquals(View.VISIBLE, details.binding.fourthLayout.getVisibility());
        // the directions link opens the way to the place
        assertEquals("How to get there", details.binding.priceText.getText().toString());
        Tap.scrolledTo(details.binding.priceText);
        Intent way = Shadows.shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, way.getAction());
        assertTrue(way.getDataString().contains("40.4168,-3.7"));
        assertEquals("View on Google Maps", details.binding.captionText.getText().toString());
        Tap.scrolledTo(details.binding.captionText);
        assertEquals("https://maps.google.com/?cid=2", Shadows.shadowOf(details).getNextStartedActivity().getDataString());
        assertEquals("Opening hours", details.binding.valueText2.getText().toString());
        Tap.scrolledTo(details.binding.valueText2);
        MapBackend.await(() -> MapBackend.child(details.getSupportFragmentManager().getFragments(), ServiceHoursBottomSheetFragment.class) != null);

        ServiceHoursBottomSheetFragment sheet = MapBackend.child(details.getSupportFragmentManager().getFragments(), ServiceHoursBottomSheetFragment.class);
        assertTrue(sheet.getDialog().isShowing());
        assertTrue(sheet.binding.titleText.getText().toString().startsWith("Open until"));
        assertEquals(2, sheet.binding.recyclerView.getAdapter().getItemCount());

        sheet.dismiss();
        View[] rows = {details.binding.captionText, details.binding.valueText3, details.binding.valueText4,
                details.binding.valueText6, details.binding.ratingSection.ratingText};
        for (View shown : rows) {
            assertTrue(shown.isShown());
        }
        View similar = ((RecyclerView) details.binding.viewPager.getChildAt(0)).findViewHolderForAdapterPosition(0).itemView;
        Tap.scrolledTo(similar);
        assertEquals("Super Norte", details.binding.valueText12.getText().toString());
        assertFalse(details.binding.valueText2.isShown());
        for (View gone : rows) {
            assertFalse(gone.isShown());
        }

        // the back link leaves the details; opened again, so does the close icon
        assertEquals("Back", details.binding.statusText.getText().toString());
        Tap.scrolledTo(details.binding.statusText);
        assertTrue(details.isFinishing());
        Tap.shown(row);
        ServiceDetailsActivity again = Robolectric.buildActivity(ServiceDetailsActivity.class, MapBackend.started(host, ServiceDetailsActivity.class)).setup().get();
        Tap.scrolledTo(again.binding.topIcon);
        assertTrue(again.isFinishing());
    }

    /** The places service fails: the tab tells the user that loading failed. */
    @Test
    public void aFailingPlacesServiceIsToldOnScreen() throws Exception {
        backend.post("stub/state", "{\"placesDown\": true}");
        LoadingBinding binding = zoneTab(40.4168);
        ArrayList<View> said = new ArrayList<>();
        MapBackend.await(() -> {
            binding.getRoot().findViewsWithText(said, host.getString(R.string.loading_error), View.FIND_VIEWS_WITH_TEXT);
            return !said.isEmpty();
        });
        // the user pulls the sheet up and scrolls down to the tab's message
        BottomSheetBehavior.from(binding.getRoot().getRootView().findViewById(R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
        ShadowLooper.idleMainLooper();
        View message = said.get(0);
        message.requestRectangleOnScreen(new Rect(0, 0, message.getWidth(), message.getHeight()), true);
        ShadowLooper.idleMainLooper();
        assertTrue(message.isShown() && message.getGlobalVisibleRect(new Rect()));
    }

    /** Nothing within reach of the spot: the empty state shows instead of the list. */
    @Test
    public void noServicesNearbyShowsTheEmptyState() throws Exception {
        LoadingBinding binding = zoneTab(40.31);
        MapBackend.await(() -> binding.shimmerLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, binding.leftColumn.getVisibility());
        assertEquals(View.GONE, binding.rightColumn.getVisibility());
    }
}
