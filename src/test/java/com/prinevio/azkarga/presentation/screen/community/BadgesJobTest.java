package com.prinevio.azkarga.presentation.screen.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.SignedInBackend;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.internal.maps.zzi;
import com.google.gson.JsonParser;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import unnamed.CommunityBadgesBinding;
import unnamed.CommunityBinding;
import unnamed.CommunityNewsViewModel;
import unnamed.ScreenConfigRegistry;

/** K3: the community screen shows the badges a user earned and opens them, the explorer badge its map; the history lists them by year with the count completed. */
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

    /** The map the Maps SDK hands over; with no renderer here, it keeps what is drawn on it and answers each call's default. */
    private static Object drawn(Class<?> type, List<Object> shapes) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            if (args != null) {
                for (Object arg : args) {
                    if (arg instanceof MarkerOptions || arg instanceof PolygonOptions) shapes.add(arg);
                }
            }
            Class<?> r = method.getReturnType();
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == float.class) return 0f;
            if (r.isInterface() && r.getName().startsWith("com.google.android.gms")) return drawn(r, shapes);
            return null;
        });
    }

    @Test
    public void explorerBadgeOpensTheMapOfTheCommunitiesWhereTheUserCharged() {
        session.backend.awardBadge(session.userId, "2024", 1, "Explorer", 1)
                .add("communities", JsonParser.parseString("[{\"communityId\":\"01\",\"latitude\":42.85,\"longitude\":-2.67}]"));
        // the community screen of the main screen fills its badges section; a tap on the badge opens the badges
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.showCommunityFragment("");
        ShadowLooper.idleMainLooper();
        Fragment community = main.getSupportFragmentManager().findFragmentByTag(ScreenConfigRegistry.Screen.COMMUNITY_FRAGMENT.name());
        CommunityBadgesBinding section = CommunityBinding.bind(community.requireView()).badgesLayout;
        SignedInBackend.await(() -> "Explorer".contentEquals(section.textFirstBadge.getText()));
        section.imageFirstBadge.performClick();
        Intent badges = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(CommunityBadgesActivity.class.getName(), badges.getComponent().getClassName());
        CommunityBadgesActivity screen = Robolectric.buildActivity(CommunityBadgesActivity.class, badges).setup().get();
        ShadowLooper.idleMainLooper();
        CommunityBottomSheetBadgeInfoFragment sheet = (CommunityBottomSheetBadgeInfoFragment)
                screen.getSupportFragmentManager().findFragmentByTag("badgeBottomSheet");
        sheet.requireDialog().findViewById(2131362014).performClick();
        ShadowLooper.idleMainLooper();
        Intent opened = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(ExplorerBadgeMapActivity.class.getName(), opened.getComponent().getClassName());

        ExplorerBadgeMapActivity map = Robolectric.buildActivity(ExplorerBadgeMapActivity.class, opened).setup().get();
        List<Object> shapes = new ArrayList<>();
        CameraUpdateFactory.zza((ICameraUpdateFactoryDelegate) drawn(ICameraUpdateFactoryDelegate.class, shapes));
        BitmapDescriptorFactory.zza((zzi) drawn(zzi.class, shapes));
        map.onMapReady(new GoogleMap((IGoogleMapDelegate) drawn(IGoogleMapDelegate.class, shapes)));

        // a marker on the community where the user charged, and its region filled; the others clear
        List<MarkerOptions> markers = new ArrayList<>();
        int filled = 0;
        int regions = 0;
        for (Object shape : shapes) {
            if (shape instanceof MarkerOptions) markers.add((MarkerOptions) shape);
            if (shape instanceof PolygonOptions) {
                regions++;
                if (((PolygonOptions) shape).getFillColor() == map.getColor(R.color.ExplorerBadgeExplorerGreenFill)) filled++;
            }
        }
        assertEquals(1, markers.size());
        assertEquals(42.85, markers.get(0).getPosition().latitude, 1e-9);
        assertEquals(1, filled);
        assertTrue(regions > 1);
    }
}
