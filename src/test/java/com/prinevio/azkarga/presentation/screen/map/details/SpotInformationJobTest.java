package com.prinevio.azkarga.presentation.screen.map.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.JsonParser;
import com.prinevio.azkarga.Drawer;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.Tap;
import com.prinevio.azkarga.domain.model.ChargingSpot;
import com.prinevio.azkarga.presentation.screen.login.LoginActivity;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.prinevio.azkarga.presentation.screen.map.MapBackend;
import com.prinevio.azkarga.presentation.screen.map.MapFragment;
import com.prinevio.azkarga.presentation.screen.map.MapSpotsJobTest;

import java.io.ByteArrayOutputStream;
import java.util.Base64;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import unnamed.TabInformationBinding;

/** A spot's information tab shows the operator's photos of it, and a tapped photo opens the gallery at that photo. */
@RunWith(RobolectricTestRunner.class)
public class SpotInformationJobTest {

    private MapBackend backend;

    /** The spot detail sheet as the information tab's parent. */
    public static class DetailHost extends Fragment {
        @Override
        public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle state) {
            FrameLayout frame = new FrameLayout(inflater.getContext());
            frame.setId(0x7f0affee);
            return frame;
        }
    }

    private static String png(int color) {
        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    @Before
    public void signIn() throws Exception {
        backend = MapBackend.signIn();
        backend.backend.addCuprPhoto(42L, png(0xFF00FF00), "image/png");
        backend.backend.addCuprPhoto(42L, png(0xFF0000FF), "image/png");
        backend.backend.addCuprPhoto(77L, png(0xFFFF0000), "image/png");
    }

    @After
    public void tearDown() {
        MapFragment.clearMapState();
        // the sheet a test left open went with its screen
        MapFragment.clearMapSelection();
        backend.stop();
    }

    @Test
    public void photosOfTheSpotAreShownAndOpenTheGallery() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DetailHost detail = new DetailHost();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, detail).commitNow();
        ChargingSpot spot = new ChargingSpot();
        spot.setId(42L);
        spot.setDisplayedTitle("Plaza Mayor");
        TabInformationFragment info = TabInformationFragment.newInstance();
        info.setChargingSpots(Collections.singletonList(spot));
        detail.getChildFragmentManager().beginTransaction().add(0x7f0affee, info).commitNow();
        TabInformationBinding binding = info.binding;
        MapBackend.await(() -> binding.photosRecycler.getAdapter() != null && binding.photosRecycler.getAdapter().getItemCount() > 0);

        RecyclerView photos = binding.photosRecycler;
        assertEquals(2, photos.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, photos.getVisibility());
        photos.scrollToPosition(1);
        ShadowLooper.idleMainLooper();
        Tap.shown(photos.findViewHolderForAdapterPosition(1).itemView);

        Intent gallery = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageSliderActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(1, gallery.getIntExtra("extraInitialPositionImageSlider", 0));
        ImageSliderActivity slider = Robolectric.buildActivity(ImageSliderActivity.class, gallery).setup().get();
        assertEquals(2, slider.binding.viewPager.getAdapter().getItemCount());
        assertEquals(1, slider.binding.viewPager.getCurrentItem());
        Tap.shown(slider.binding.closeButton);
        assertTrue(slider.isFinishing());
    }

    /** A signed-out user taps a spot's marker on the main screen: its sheet stays open over the map's spots, no login is asked, its information tab shows the photos and its comments tab loads. */
    @Test
    public void aSignedOutUsersSheetStaysAndShowsThePhotos() throws Exception {
        backend.backend.addChargePoint(MapSpotsJobTest.chargePoint(42L, "Plaza Mayor", 40.41));
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        Drawer.open(host);
        Tap.shown(host.findViewById(R.id.action_logout));
        ShadowLooper.idleMainLooper();
        SpotDetailFragment sheet = MapSpotsJobTest.openSheetOfFirstSpot(host);
        // the user pulls the sheet up and taps its information tab
        BottomSheetBehavior.from(sheet.requireDialog().findViewById(R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
        Tap.scrolledTo(sheet.binding.tabLayout.getTabAt(1).view);
        TabInformationBinding binding = MapBackend.child(sheet.getChildFragmentManager().getFragments(), TabInformationFragment.class).binding;
        MapBackend.await(() -> MapFragment.getSerializableMarkers().isEmpty()
                || binding.photosRecycler.getAdapter() != null && binding.photosRecycler.getAdapter().getItemCount() > 0);

        assertEquals(1, MapFragment.getSerializableMarkers().size());
        assertTrue(MapFragment.isSpotDetailOpen());
        assertEquals(2, binding.photosRecycler.getAdapter().getItemCount());
        assertTrue(binding.photosRecycler.isShown());
        // its comments tab loads the spot's comments as well
        Tap.scrolledTo(sheet.binding.tabLayout.getTabAt(2).view);
        TabCommentFragment comments = MapBackend.child(sheet.getChildFragmentManager().getFragments(), TabCommentFragment.class);
        MapBackend.await(() -> MapFragment.getSerializableMarkers().isEmpty() || comments.binding.layoutLeft.isShown());
        assertEquals(1, MapFragment.getSerializableMarkers().size());
        assertTrue(MapFragment.isSpotDetailOpen());
        for (Intent next; (next = Shadows.shadowOf(host).getNextStartedActivity()) != null; ) {
            assertNotEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    /** A spot with its own opening hours, one of them without a day: its information tab lists the hours of the days given. */
    @Test
    public void customOpeningHoursAreListed() throws Exception {
        backend.backend.addChargePoint(JsonParser.parseString(MapSpotsJobTest.chargePoint(42L, "Plaza Mayor", 40.41).toString()
                .replace("{\"scheduleCodeType\":\"VEINTICUATRO_HORAS\",\"scheduleTypeDesc\":\"24 h\"}",
                        "{\"scheduleCodeType\":\"PERSONALIZADO\",\"scheduleTypeDesc\":\"Custom\"},\"lstSchedules\":["
                        + "{\"startTime\":\"2024-01-01 08:00:00\",\"endTime\":\"2024-01-01 20:00:00\",\"weekDayNum\":1},"
                        + "{\"startTime\":\"2024-01-01 09:00:00\",\"endTime\":\"2024-01-01 14:00:00\"}]")).getAsJsonObject());
        TabInformationBinding binding = informationTabOfFirstSpot();

        assertTrue(binding.scheduleHeader.isShown());
        assertTrue(binding.schedulesRecycler.isShown());
        assertEquals(1, binding.schedulesRecycler.getAdapter().getItemCount());
    }

    /** A spot with a 22 kW socket and one whose power is not given, and an occupancy fee in two tiers, one given without its starting minute: its information tab lists the fee. */
    @Test
    public void occupancyFeesAreListedWhenASocketHasNoPowerOrATierNoStartingMinute() throws Exception {
        String occupancy = "\"appliedRate\":{\"occupancy\":[{\"occupancyRateType\":1,\"occupancyRateInfo\":["
                + "{\"occupancyRateMmMin\":60,\"occupancyRateCostTaxInc\":0.2},"
                + "{\"occupancyRateMmMax\":60,\"occupancyRateCostTaxInc\":0.1}]}],";
        backend.backend.addChargePoint(JsonParser.parseString(MapSpotsJobTest.chargePoint(42L, "Plaza Mayor", 40.41).toString()
                .replace("\"appliedRate\":{", occupancy)
                .replace("\"physicalSocket\":[", "\"physicalSocket\":[{\"physicalSocketId\":8,\"physicalSocketCode\":\"T-08\","
                        + "\"status\":{\"statusCode\":\"AVAILABLE\"},\"socketType\":{\"socketTypeId\":2,\"socketName\":\"SAE J1772\"},"
                        + occupancy + "\"recharge\":{\"price\":0.35,\"finalPrice\":0.35,\"rateId\":5}}},")).getAsJsonObject());
        TabInformationBinding binding = informationTabOfFirstSpot();

        assertTrue(binding.ratesSection.isShown());
    }

    /** From the main screen: the user taps the first spot, pulls its sheet up and taps its information tab. */
    private static TabInformationBinding informationTabOfFirstSpot() throws Exception {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        SpotDetailFragment sheet = MapSpotsJobTest.openSheetOfFirstSpot(host);
        BottomSheetBehavior.from(sheet.requireDialog().findViewById(R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
        Tap.scrolledTo(sheet.binding.tabLayout.getTabAt(1).view);
        return MapBackend.child(sheet.getChildFragmentManager().getFragments(), TabInformationFragment.class).binding;
    }
}
