package com.prinevio.azkarga.presentation.screen.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.prinevio.azkarga.Drawer;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.SignedInBackend;
import com.prinevio.azkarga.Tap;
import com.prinevio.azkarga.data.model.community.Badge;
import com.prinevio.azkarga.data.model.community.Community;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.zzat;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzx;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.internal.maps.zzi;
import com.google.gson.JsonParser;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import kotlin.Triple;

import unnamed.CommunityBinding;
import unnamed.ScreenConfigRegistry;

/** The drawer's community shows the badges the user earned and opens them, their history by year and the explorer badge's map. */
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

    /** The screen that the app went on to from {@code from}, once it started it. */
    private static Intent started(Activity from, Class<?> screen) {
        SignedInBackend.await(() -> {
            Intent next = Shadows.shadowOf(from).peekNextStartedActivity();
            return next != null && screen.getName().equals(next.getComponent().getClassName());
        });
        return Shadows.shadowOf(from).getNextStartedActivity();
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
    public void theDrawersCommunityOpensTheBadgesTheirHistoryAndTheExplorerMap() {
        session.backend.awardBadge(session.userId, "2023", 1, "Explorer", 3)
                .add("communities", JsonParser.parseString("[{\"communityId\":\"01\",\"latitude\":42.85,\"longitude\":-2.67}]"));
        session.backend.awardBadge(session.userId, "2023", 2, "Night owl", 1);
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();

        // the community screen fills its badges section with the badges the backend awarded; a tap on it opens the badges
        Drawer.tap(mainController, ScreenConfigRegistry.Screen.COMMUNITY_ACTIVITY);
        Fragment community = main.getSupportFragmentManager().findFragmentByTag(ScreenConfigRegistry.Screen.COMMUNITY_FRAGMENT.name());
        CommunityBinding section = CommunityBinding.bind(community.requireView());
        SignedInBackend.await(() -> "Explorer".contentEquals(section.badgesLayout.textFirstBadge.getText()));
        Tap.scrolledTo(section.badgesSection);
        CommunityBadgesActivity badges = Robolectric.buildActivity(CommunityBadgesActivity.class,
                started(main, CommunityBadgesActivity.class)).setup().get();

        // the badges screen lists the badges of the section, each by the card of its level reached
        ShadowLooper.idleMainLooper();
        assertEquals(2, badges.binding.badgesList.getChildCount());
        assertEquals("Explorer", ((TextView) badges.binding.badgesList.getChildAt(0).findViewById(R.id.badge_title)).getText().toString());

        // the history lists the badges by year with the count completed
        Tap.scrolledTo(badges.binding.historyButton);
        CommunityBadgesHistoryActivity history = Robolectric.buildActivity(CommunityBadgesHistoryActivity.class,
                started(badges, CommunityBadgesHistoryActivity.class)).setup().get();
        SignedInBackend.await(() -> history.binding.recyclerView.getChildCount() == 1);
        View year = history.binding.recyclerView.getChildAt(0);
        assertEquals("2023", ((TextView) year.findViewById(R.id.badge_history_year)).getText().toString());
        assertEquals("1 de 2",
                ((TextView) year.findViewById(R.id.badge_history_count)).getText().toString());

        // a tap on the explorer badge opens its sheet, whose map opens the explorer's map
        RecyclerView yearBadges = year.findViewById(R.id.badge_history_list);
        Tap.scrolledTo(yearBadges.getChildAt(0));
        SignedInBackend.await(() -> history.getSupportFragmentManager().findFragmentByTag("badgeBottomSheet") != null);
        CommunityBottomSheetBadgeInfoFragment sheet = (CommunityBottomSheetBadgeInfoFragment)
                history.getSupportFragmentManager().findFragmentByTag("badgeBottomSheet");
        assertEquals("Explorer", sheet.getBadge().getBadgeTitle());
        Tap.scrolledTo(sheet.requireDialog().findViewById(2131362014));
        Intent opened = started(history, ExplorerBadgeMapActivity.class);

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

    /** The phone turned on the badges screen opened on a badge, as the community screen opens it: the screen is made again with that badge's one sheet. */
    @Test
    public void turnedTheBadgeSheetStaysOnItsBadge() {
        Badge explorer = new Badge();
        explorer.setBadgeTitle("Explorer");
        ActivityController<CommunityBadgesActivity> badges = Robolectric.buildActivity(CommunityBadgesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommunityBadgesActivity.class)
                        .putExtra("bundle_badges_data", new Triple<>(null, Collections.singletonList(explorer), explorer))).setup();
        badges.recreate();
        ShadowLooper.idleMainLooper();

        List<Fragment> sheets = new ArrayList<>(badges.get().getSupportFragmentManager().getFragments());
        sheets.removeIf(f -> !(f instanceof CommunityBottomSheetBadgeInfoFragment));
        assertEquals(1, sheets.size());
        assertEquals("Explorer", ((CommunityBottomSheetBadgeInfoFragment) sheets.get(0)).getBadge().getBadgeTitle());
    }

    /** An earned badge's sheet shares the badge's card: a tap on its header offers the card to other apps. */
    @Test
    public void anEarnedBadgeIsShared() {
        Badge explorer = new Badge();
        explorer.setBadgeTitle("Explorer");
        explorer.setEarnedBadge(true);
        explorer.setImageBadge("data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");
        CommunityBadgesActivity badges = Robolectric.buildActivity(CommunityBadgesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommunityBadgesActivity.class)
                        .putExtra("bundle_badges_data", new Triple<>(null, Collections.singletonList(explorer), explorer))).setup().get();
        ShadowLooper.idleMainLooper();
        CommunityBottomSheetBadgeInfoFragment sheet = (CommunityBottomSheetBadgeInfoFragment) badges.getSupportFragmentManager().findFragmentByTag("badgeBottomSheet");
        Tap.shown(sheet.requireDialog().findViewById(R.id.badgeInfo_header));
        Intent[] chooser = new Intent[1];
        SignedInBackend.await(() -> (chooser[0] = Shadows.shadowOf(badges).getNextStartedActivity()) != null);

        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
    }

    /** The phone turned with a community's sheet open on the explorer's map, as the badge's sheet opens it: the sheet is made again on that community. */
    @Test
    public void turnedTheCommunitySheetStaysOnItsCommunity() throws Exception {
        Community alava = new Community();
        alava.setCommunityId("01");
        alava.setAddress("Calle Dato 1");
        Badge explorer = new Badge();
        explorer.setCommunities(Collections.singletonList(alava));
        ActivityController<ExplorerBadgeMapActivity> map = Robolectric.buildActivity(ExplorerBadgeMapActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExplorerBadgeMapActivity.class).putExtra("bundle_explorer_communities_data", explorer)).setup();
        List<Object> shapes = new ArrayList<>();
        CameraUpdateFactory.zza((ICameraUpdateFactoryDelegate) drawn(ICameraUpdateFactoryDelegate.class, shapes));
        BitmapDescriptorFactory.zza((zzi) drawn(zzi.class, shapes));
        Object drawnMap = drawn(IGoogleMapDelegate.class, shapes);
        zzat[] clicks = new zzat[1];
        map.get().onMapReady(new GoogleMap((IGoogleMapDelegate) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {IGoogleMapDelegate.class}, (proxy, method, args) -> {
            if (args != null && args.length == 1 && args[0] instanceof zzat) clicks[0] = (zzat) args[0];
            return method.invoke(drawnMap, args);
        })));
        // a tap on the community's marker, whose tag is the community
        clicks[0].zzb((zzx) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {zzx.class},
                (proxy, method, args) -> method.getReturnType() == IObjectWrapper.class ? ObjectWrapper.wrap(alava) : null));
        ShadowLooper.idleMainLooper();
        map.recreate();
        ShadowLooper.idleMainLooper();

        Fragment sheet = map.get().getSupportFragmentManager().findFragmentByTag("explorer_badge_bottom_sheet");
        assertEquals("Calle Dato 1", ((TextView) ((ExplorerBadgeBottomSheetFragment) sheet).requireDialog().findViewById(R.id.tvAddress)).getText().toString());
    }

    /** A badge begun but with no level reached yet stays off the badges screen, which shows the card of the badge earned after it. */
    @Test
    public void theBadgesScreenShowsTheEarnedBadgeListedAfterOneNotReached() {
        session.backend.awardBadge(session.userId, "2024", 1, "Night owl", 0);
        session.backend.awardBadge(session.userId, "2024", 2, "Explorer", 2);
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();

        Drawer.tap(mainController, ScreenConfigRegistry.Screen.COMMUNITY_ACTIVITY);
        Fragment community = main.getSupportFragmentManager().findFragmentByTag(ScreenConfigRegistry.Screen.COMMUNITY_FRAGMENT.name());
        CommunityBinding section = CommunityBinding.bind(community.requireView());
        SignedInBackend.await(() -> "Night owl".contentEquals(section.badgesLayout.textFirstBadge.getText()));
        Tap.scrolledTo(section.badgesSection);
        CommunityBadgesActivity badges = Robolectric.buildActivity(CommunityBadgesActivity.class,
                started(main, CommunityBadgesActivity.class)).setup().get();

        ShadowLooper.idleMainLooper();
        assertEquals(1, badges.binding.badgesList.getChildCount());
        assertEquals("Explorer", ((TextView) badges.binding.badgesList.getChildAt(0).findViewById(R.id.badge_title)).getText().toString());
    }
}
