package com.prinevio.azkarga.presentation.screen.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.SignedInBackend;
import com.prinevio.azkarga.domain.model.HistoryFilters;
import com.prinevio.azkarga.domain.model.HistoryItem;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import es.prinevio.recargaverde.R;
import unnamed.HistoryViewModel;

/**
 * G1: the filters screen hands the chosen filters to the history's shared view model, and the history
 * reloads with them: only the movements of the chosen kind come back from the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryFilterJobTest {

    private SignedInBackend signed;

    @Before
    public void setUp() throws Exception {
        signed = SignedInBackend.start();
    }

    @After
    public void tearDown() {
        signed.stop();
    }

    @Test
    public void chosenKindFiltersTheHistory() {
        int charge = signed.backend.addMovement(SignedInBackend.EMAIL, "RECARGA", "2026-11-03T09:00:00", 4.5, false);
        signed.backend.addMovement(SignedInBackend.EMAIL, "RESERVA", "2026-11-04T09:00:00", 1.0, false);
        int secondCharge = signed.backend.addMovement(SignedInBackend.EMAIL, "RECARGA", "2026-11-05T09:00:00", 6.0, false);

        HistoryFiltersActivity screen = Robolectric.buildActivity(HistoryFiltersActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.checkHistoryFiltersVehicleCharge).performClick();
        screen.findViewById(R.id.btnHistoryFiltersApplied).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(screen.isFinishing());

        HistoryViewModel history = new ViewModelProvider(AzkargaApplication.getInstance().getViewModelStore(),
                AzkargaApplication.getInstance().getAppComponent().viewModelFactory()).get(HistoryViewModel.class);
        HistoryFilters applied = history.getFilters();
        assertTrue(applied.isVehicleCharge());

        // what the history screen does with the filters it observes (HistoryFragment.loadHistory)
        history.loadMovements(1, applied, false, -1);
        ShadowLooper.idleMainLooper();
        List<HistoryItem> shown = history.getHistoryItemsLiveData().getValue();
        assertEquals(2, shown.size());
        assertEquals(Integer.valueOf(secondCharge), shown.get(0).getMovementId());
        assertEquals(Integer.valueOf(charge), shown.get(1).getMovementId());
    }

    @Test
    public void anUnchangedSelectionKeepsTheScreenOpen() {
        HistoryFiltersActivity screen = Robolectric.buildActivity(HistoryFiltersActivity.class).setup().get();
        screen.findViewById(R.id.btnHistoryFiltersApplied).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(!screen.isFinishing());
    }
}
