package com.prinevio.azkarga.presentation.screen.vehicles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;

import com.prinevio.azkarga.Drawer;
import com.prinevio.azkarga.SignedInBackend;
import com.prinevio.azkarga.Tap;
import com.prinevio.azkarga.presentation.screen.editprofile.AboutMeFragment;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import unnamed.AddressSuggestionAdapter;
import unnamed.ScreenConfigRegistry.Screen;

/** From the main screen's drawer, the user's vehicles: three added from the profile and its list, one opened and left, the other opened and removed. */
@RunWith(RobolectricTestRunner.class)
public class VehiclesJobTest {

    private SignedInBackend session;

    @Before
    public void setUp() throws Exception {
        session = SignedInBackend.start();
        session.backend.addVehicleModel("Kia", "EV6", "GT");
        session.backend.addVehicleModel("Tesla", "Model 3", "Long Range");
    }

    @After
    public void tearDown() {
        session.stop();
    }

    /** Taps the dropdown's field and the item, as the user picks from the list. */
    private static void pick(AddressSuggestionAdapter dropdown, android.widget.TextView field, String item) throws Exception {
        Tap.scrolledTo(field);
        Field popup = AddressSuggestionAdapter.class.getDeclaredField("popup");
        popup.setAccessible(true);
        ListPopupWindow list = (ListPopupWindow) popup.get(dropdown);
        for (int i = 0; i < list.getListView().getCount(); i++) {
            if (item.equals(list.getListView().getItemAtPosition(i))) {
                list.getListView().setSelection(i);
                ShadowLooper.idleMainLooper();
                View row = list.getListView().getChildAt(i - list.getListView().getFirstVisiblePosition());
                assertTrue(item + " is not shown", row.isShown() && row.getHeight() > 0 && row.getGlobalVisibleRect(new Rect()));
                list.performItemClick(i);
                return;
            }
        }
        throw new AssertionError(item + " not offered");
    }

    /** Fills the add screen the intent opens and saves, accepting the confirmation; the finished screen is destroyed. */
    private static AddVehicleActivity add(Intent intent, String brand, String model, String alias) throws Exception {
        ActivityController<AddVehicleActivity> screen = Robolectric.buildActivity(AddVehicleActivity.class, intent).setup();
        AddVehicleActivity add = screen.get();
        SignedInBackend.await(() -> add.brandSpinner != null);
        pick(add.brandSpinner, add.binding.brandDropdown, brand);
        SignedInBackend.await(() -> add.modelSpinner != null);
        pick(add.modelSpinner, add.binding.modelDropdown, model);
        SignedInBackend.await(() -> add.editionSpinner != null);
        add.binding.aliasInput.setText(alias);
        Tap.scrolledTo(add.binding.buttons.primaryButton);
        SignedInBackend.await(() -> SignedInBackend.dialog(add) != null);
        assertEquals("Your vehicle has been added.", SignedInBackend.dialog(add).binding.messageText.getText().toString());
        Tap.scrolledTo(SignedInBackend.dialog(add).binding.positiveButton);
        SignedInBackend.await(add::isFinishing);
        screen.pause().stop().destroy();
        return add;
    }

    /** Taps the list's add button, enabled, adds the vehicle on the screen it opens and waits for the list to show it. */
    private static void addFromList(ActivityController<VehiclesListActivity> listController, String brand, String model, String alias) throws Exception {
        VehiclesListActivity list = listController.get();
        int before = list.adapter.getItemCount();
        assertTrue(list.binding.addVehicleButton.isEnabled());
        Tap.scrolledTo(list.binding.addVehicleButton);
        Intent opened = Shadows.shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(AddVehicleActivity.class.getName(), opened.getComponent().getClassName());
        AddVehicleActivity added = add(opened, brand, model, alias);
        Shadows.shadowOf(list).receiveResult(opened, Shadows.shadowOf(added).getResultCode(), null);
        listController.pause().resume();
        SignedInBackend.await(() -> list.adapter.getItemCount() == before + 1);
    }

    /** Taps the list's row at the position, enabled, and waits for the vehicle it opens. */
    private static ActivityController<AddVehicleActivity> open(VehiclesListActivity list, int position) {
        View row = list.binding.vehiclesRecycler.getChildAt(position).findViewById(com.prinevio.azkarga.R.id.item_vehicle_detail_card);
        assertTrue(row.isEnabled());
        Tap.scrolledTo(row);
        Intent intent = Shadows.shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(AddVehicleActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<AddVehicleActivity> opened = Robolectric.buildActivity(AddVehicleActivity.class, intent).setup();
        AddVehicleActivity edit = opened.get();
        SignedInBackend.await(() -> edit.editionSpinner != null && !edit.binding.editionDropdown.getText().toString().isEmpty());
        return opened;
    }

    @Test
    public void addThreeVehiclesAndRemoveOne() throws Exception {
        ActivityController<MainActivity> main = SignedInBackend.mainScreen();
        Drawer.tap(main, Screen.VEHICLES_ACTIVITY);
        Drawer.tap(main, Screen.PROFILE_FRAGMENT);
        AboutMeFragment profile = (AboutMeFragment) main.get().getSupportFragmentManager().findFragmentByTag(Screen.PROFILE_FRAGMENT.name());
        SignedInBackend.tap(profile.binding.vehiclesItem);

        // With no vehicle the profile opens the add screen; the first one opens the list.
        AddVehicleActivity first = add(Shadows.shadowOf(main.get()).getNextStartedActivity(), "Tesla", "Model 3", "Blue car");
        ActivityController<VehiclesListActivity> listController = Robolectric.buildActivity(VehiclesListActivity.class,
                Shadows.shadowOf(first).getNextStartedActivity()).setup();
        VehiclesListActivity list = listController.get();
        SignedInBackend.await(() -> list.binding.vehiclesRecycler.getChildCount() == 1);

        // two more added from the list, one after the other
        addFromList(listController, "Kia", "EV6", "Red car");
        addFromList(listController, "Kia", "EV6", "Green car");

        // one vehicle opened and left by its back button, then another opened
        ActivityController<AddVehicleActivity> opened = open(list, 0);
        Tap.scrolledTo(opened.get().binding.includedHeader.firstImageview);
        opened.pause().stop().destroy();
        AddVehicleActivity edit = open(list, 1).get();
        assertEquals(((TextView) list.binding.vehiclesRecycler.getChildAt(1).findViewById(com.prinevio.azkarga.R.id.item_vehicle_name)).getText().toString(),
                edit.binding.aliasInput.getText().toString());
        Tap.scrolledTo(edit.binding.buttons.secondaryButton);
        SignedInBackend.await(() -> SignedInBackend.dialog(edit) != null);
        Tap.scrolledTo(SignedInBackend.dialog(edit).binding.positiveButton);
        SignedInBackend.await(edit::isFinishing);
        assertEquals(2, session.backend.vehiclesOf(SignedInBackend.EMAIL).size());
    }
}
