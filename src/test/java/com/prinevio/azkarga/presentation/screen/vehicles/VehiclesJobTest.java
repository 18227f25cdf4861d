package com.prinevio.azkarga.presentation.screen.vehicles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.appcompat.widget.ListPopupWindow;

import com.google.gson.JsonObject;
import com.prinevio.azkarga.SignedInBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.util.List;

import unnamed.AddressSuggestionAdapter;

/** J1: add a vehicle from the catalogue, see it in the list, open it and remove it. */
@RunWith(RobolectricTestRunner.class)
public class VehiclesJobTest {

    private SignedInBackend session;

    @Before
    public void setUp() throws Exception {
        session = new SignedInBackend("vera@example.com");
        session.backend.addVehicleModel("Kia", "EV6", "GT");
        session.backend.addVehicleModel("Tesla", "Model 3", "Long Range");
    }

    @After
    public void tearDown() {
        session.stop();
    }

    /** Taps the dropdown's field and the item, as the user picks from the list. */
    private static void pick(AddressSuggestionAdapter dropdown, android.widget.TextView field, String item) throws Exception {
        field.performClick();
        Field popup = AddressSuggestionAdapter.class.getDeclaredField("popup");
        popup.setAccessible(true);
        ListPopupWindow list = (ListPopupWindow) popup.get(dropdown);
        for (int i = 0; i < list.getListView().getCount(); i++) {
            if (item.equals(list.getListView().getItemAtPosition(i))) {
                list.performItemClick(i);
                return;
            }
        }
        throw new AssertionError(item + " not offered");
    }

    @Test
    public void addListAndRemoveAVehicle() throws Exception {
        AddVehicleActivity add = Robolectric.buildActivity(AddVehicleActivity.class).setup().get();
        SignedInBackend.await(() -> add.brandSpinner != null);
        pick(add.brandSpinner, add.binding.brandDropdown, "Tesla");
        SignedInBackend.await(() -> add.modelSpinner != null);
        pick(add.modelSpinner, add.binding.modelDropdown, "Model 3");
        SignedInBackend.await(() -> add.editionSpinner != null);
        assertEquals("Long Range", add.binding.editionDropdown.getText().toString());
        add.binding.aliasInput.setText("Blue car");
        add.binding.buttons.primaryButton.performClick();
        SignedInBackend.await(() -> SignedInBackend.dialog(add) != null);
        SignedInBackend.dialog(add).binding.positiveButton.performClick();
        SignedInBackend.await(add::isFinishing);

        List<JsonObject> stored = session.backend.vehiclesOf("vera@example.com");
        assertEquals(1, stored.size());
        assertEquals("Blue car", stored.get(0).get("alias").getAsString());

        // The first vehicle opens the list, which shows it.
        Intent listIntent = Shadows.shadowOf(add).getNextStartedActivity();
        assertEquals(VehiclesListActivity.class.getName(), listIntent.getComponent().getClassName());
        VehiclesListActivity list = Robolectric.buildActivity(VehiclesListActivity.class, listIntent).setup().get();
        SignedInBackend.await(() -> list.binding.vehiclesRecycler.getChildCount() == 1);
        list.binding.vehiclesRecycler.getChildAt(0).findViewById(com.prinevio.azkarga.R.id.item_vehicle_detail_card).performClick();

        Intent editIntent = Shadows.shadowOf(list).getNextStartedActivity();
        assertTrue(editIntent.getBooleanExtra("editVehicles", false));
        AddVehicleActivity edit = Robolectric.buildActivity(AddVehicleActivity.class, editIntent).setup().get();
        SignedInBackend.await(() -> edit.editionSpinner != null && "Long Range".equals(edit.binding.editionDropdown.getText().toString()));
        assertEquals("Blue car", edit.binding.aliasInput.getText().toString());
        edit.binding.buttons.secondaryButton.performClick();
        SignedInBackend.await(() -> SignedInBackend.dialog(edit) != null);
        SignedInBackend.dialog(edit).binding.positiveButton.performClick();
        SignedInBackend.await(edit::isFinishing);
        assertTrue(session.backend.vehiclesOf("vera@example.com").isEmpty());
    }
}
