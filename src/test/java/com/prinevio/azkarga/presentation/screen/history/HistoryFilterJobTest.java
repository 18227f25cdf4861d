package com.prinevio.azkarga.presentation.screen.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.prinevio.azkarga.SignedInBackend;
import com.prinevio.azkarga.Tap;
import com.prinevio.azkarga.domain.model.HistoryItem;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import es.prinevio.recargaverde.R;
import unnamed.FeatureFlags;

/**
 * The main screen's history tab lists the movements; the filters, opened from the history's
 * toolbar, reload it with only the movements of the chosen kind. After the Map tab, the history tab
 * shows it again.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryFilterJobTest {

    private SignedInBackend signed;

    @Before
    public void setUp() throws Exception {
        signed = SignedInBackend.start();
        FeatureFlags.instance = null; // a fresh process's flags
    }

    @After
    public void tearDown() {
        signed.stop();
    }

    /** Starts the main screen and taps its history tab; the history screen shows once it has loaded. */
    static HistoryFragment openHistoryTab(MainActivity main) {
        Tap.shown((View) main.binding.appBarMain.bottomNavigation.thirdTabLabel.getParent());
        HistoryFragment history = (HistoryFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_root);
        SignedInBackend.await(() -> history.historyViewModel.getHistoryItemsLiveData().getValue() != null);
        return history;
    }

    /** A tap on the toolbar's action of that id. */
    static void tapToolbarAction(MainActivity main, int id) {
        ShadowLooper.idleMainLooper();
        main.binding.appBarMain.toolbarContainer.toolbar.getMenu().performIdentifierAction(id, 0);
    }

    @Test
    public void chosenKindFiltersTheHistory() {
        int charge = signed.backend.addMovement(SignedInBackend.EMAIL, "RECARGA", "2026-11-03T09:00:00", 4.5, false);
        signed.backend.addMovement(SignedInBackend.EMAIL, "RESERVA", "2026-11-04T09:00:00", 1.0, false);
        int secondCharge = signed.backend.addMovement(SignedInBackend.EMAIL, "RECARGA", "2026-11-05T09:00:00", 6.0, false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        openHistoryTab(main);
        Tap.shown((View) main.binding.appBarMain.bottomNavigation.firstTabLabel.getParent());
        HistoryFragment history = openHistoryTab(main);
        assertEquals(3, history.historyViewModel.getHistoryItemsLiveData().getValue().size());

        tapToolbarAction(main, R.id.action_filter_history);
        Intent filtersIntent = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(HistoryFiltersActivity.class.getName(), filtersIntent.getComponent().getClassName());
        controller.pause();
        HistoryFiltersActivity filters = Robolectric.buildActivity(HistoryFiltersActivity.class, filtersIntent).setup().get();
        ShadowLooper.idleMainLooper();
        // an unchanged selection keeps the filters open; Apply is below the window until the user scrolls to it
        View apply = filters.findViewById(R.id.btnHistoryFiltersApplied);
        apply.requestRectangleOnScreen(new Rect(0, 0, apply.getWidth(), apply.getHeight()), true);
        assertEquals("Aplicar", ((TextView) apply).getText().toString());
        Tap.shown(apply);
        assertFalse(filters.isFinishing());
        TextView vehicleCharge = filters.findViewById(R.id.checkHistoryFiltersVehicleCharge);
        assertEquals("Recargas de vehículo", vehicleCharge.getText().toString());
        Tap.shown(vehicleCharge); // butterknife takes one click a frame
        Tap.shown(apply);
        assertTrue(filters.isFinishing());
        controller.resume();

        SignedInBackend.await(() -> history.historyViewModel.getHistoryItemsLiveData().getValue().size() == 2);
        List<HistoryItem> shown = history.historyViewModel.getHistoryItemsLiveData().getValue();
        assertEquals(Integer.valueOf(secondCharge), shown.get(0).getMovementId());
        assertEquals(Integer.valueOf(charge), shown.get(1).getMovementId());
    }

    /** The filters screen turned (rotation) while open still filters the history when the user picks a kind and applies. */
    @Test
    public void filtersTurnedWhileOpenStillFilterTheHistory() {
        int charge = signed.backend.addMovement(SignedInBackend.EMAIL, "RECARGA", "2026-11-03T09:00:00", 4.5, false);
        signed.backend.addMovement(SignedInBackend.EMAIL, "RESERVA", "2026-11-04T09:00:00", 1.0, false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        HistoryFragment history = openHistoryTab(main);
        assertEquals(2, history.historyViewModel.getHistoryItemsLiveData().getValue().size());

        tapToolbarAction(main, R.id.action_filter_history);
        Intent filtersIntent = Shadows.shadowOf(main).getNextStartedActivity();
        controller.pause();
        ActivityController<HistoryFiltersActivity> filtersController = Robolectric.buildActivity(HistoryFiltersActivity.class, filtersIntent).setup();
        ShadowLooper.idleMainLooper();
        filtersController.recreate();
        HistoryFiltersActivity filters = filtersController.get();
        ShadowLooper.idleMainLooper();
        View apply = filters.findViewById(R.id.btnHistoryFiltersApplied);
        apply.requestRectangleOnScreen(new Rect(0, 0, apply.getWidth(), apply.getHeight()), true);
        Tap.shown(filters.findViewById(R.id.checkHistoryFiltersVehicleCharge));
        Tap.shown(apply);
        assertTrue(filters.isFinishing());
        controller.resume();

        SignedInBackend.await(() -> history.historyViewModel.getHistoryItemsLiveData().getValue().size() == 1);
        assertEquals(Integer.valueOf(charge), history.historyViewModel.getHistoryItemsLiveData().getValue().get(0).getMovementId());
    }
}
