package com.prinevio.azkarga.presentation.screen.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.Tap;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.prinevio.azkarga.presentation.screen.map.MapBackend;
import com.prinevio.azkarga.presentation.screen.map.MapFragment;
import com.prinevio.azkarga.presentation.screen.map.MapSpotsJobTest;
import com.prinevio.azkarga.presentation.screen.map.details.AliasFragment;
import com.prinevio.azkarga.presentation.screen.map.details.SpotDetailFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ActivityFavoritesBinding;

/** A spot added as a favourite from its sheet on the map is listed on the favourites screen, given an alias there and deleted after confirming. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesJobTest {

    private MapBackend backend;

    @Before
    public void signIn() throws Exception {
        backend = MapBackend.signIn();
        JsonObject spot = MapSpotsJobTest.chargePoint(42L, "Plaza Mayor", 40.41);
        spot.getAsJsonObject("locationData").add("supplyPointData",
                JsonParser.parseString("{\"cpAddress\":{\"streetName\":\"Calle Mayor 1\",\"townName\":\"Madrid\"}}"));
        spot.add("cpStatus", JsonParser.parseString("{\"statusId\":2,\"statusCode\":\"OCCUPIED\"}"));
        backend.backend.addChargePoint(spot);
        // the user allowed the location when the map asked
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        MapFragment.clearMapState();
        // the sheet a test left open went with its screen
        MapFragment.clearMapSelection();
        backend.stop();
    }

    private static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String alias(RecyclerView list, int row) {
        return text(list, row, R.id.tv_name);
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) layout(list).findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    private JsonArray stored() {
        try {
            return JsonParser.parseString(backend.get("appfavoritechargepoint/get-favorite-charge-points")).getAsJsonArray();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aSpotAddedFromItsSheetIsRenamedAndDeletedOnTheFavouritesScreen() throws Exception {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        SpotDetailFragment sheet = MapSpotsJobTest.openSheetOfFirstSpot(host);
        // the sheet pulled up and scrolled down to its favourite button
        BottomSheetBehavior.from(sheet.requireDialog().findViewById(R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
        ShadowLooper.idleMainLooper();
        View favourite = sheet.binding.favouriteFoldedButton;
        favourite.requestRectangleOnScreen(new Rect(0, 0, favourite.getWidth(), favourite.getHeight()), true);
        Tap.shown(favourite);
        ShadowLooper.idleMainLooper();
        AliasFragment alias = (AliasFragment) host.getSupportFragmentManager().findFragmentByTag("AliasFragment");
        Tap.shown(alias.binding.confirmButton);
        MapBackend.await(() -> stored().size() == 1);
        ShadowLooper.idleMainLooper();
        assertTrue(sheet.spotViewModel.isFavoriteAdded());

        // with no alias given, the favourites screen lists it by its address, with its status
        FavoritesActivity activity = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        ActivityFavoritesBinding binding = activity.getBinding();
        RecyclerView list = binding.recyclerView;
        MapBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("Calle Mayor 1", alias(list, 0));
        assertEquals(activity.getString(R.string.charging_spot_status_occuped), text(list, 0, R.id.status_text));

        // selected and given an alias: the backend keeps it and the list shows it
        Tap.shown(binding.contentBinding.selectButton);
        Tap.shown(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_layout));
        ShadowLooper.idleMainLooper();
        Tap.shown(binding.secondaryButton);
        android.app.Dialog edit = ((androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("AliasFragment")).requireDialog();
        ((TextView) edit.findViewById(R.id.form_first_input)).setText("Trabajo");
        Tap.shown(edit.findViewById(R.id.favorite_alias_save_button));
        MapBackend.await(() -> "Trabajo".equals(alias(list, 0)));
        assertEquals("Trabajo", stored().get(0).getAsJsonObject().get("alias").getAsString());

        // selected again and deleted after confirming
        Tap.shown(binding.contentBinding.selectButton);
        Tap.shown(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_layout));
        ShadowLooper.idleMainLooper();
        Tap.shown(binding.primaryButton);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.general_action_remove_button_text));
        MapBackend.await(() -> stored().size() == 0);
        assertFalse(activity.isFinishing());
    }

    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            Tap.shown(view);
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (click(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
