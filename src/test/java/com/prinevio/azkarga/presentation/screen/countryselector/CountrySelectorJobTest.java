package com.prinevio.azkarga.presentation.screen.countryselector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.prinevio.azkarga.Tap;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.manager.GeneralDataShared;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import es.prinevio.recargaverde.R;
import unnamed.CacheDataStore;

/** The first-run country choice. */
@RunWith(RobolectricTestRunner.class)
public class CountrySelectorJobTest {

    private static DialogFragment confirmation(CountrySelectorActivity activity) {
        ShadowLooper.idleMainLooper();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("selectorCountryStartOrChangePopUp");
    }

    @After
    public void forgetTheChoice() {
        GeneralDataShared.getInstance(AzkargaApplication.getAppContext()).setCountrySelectorShown(false);
    }

    /** Pick Portugal, cancel, pick Spain, confirm: the society id is stored and the selector closes. */
    @Test
    public void chooseCountryAndConfirm() {
        CountrySelectorActivity activity = Robolectric.buildActivity(CountrySelectorActivity.class).setup().get();
        assertTrue(GeneralDataShared.getInstance(AzkargaApplication.getAppContext()).isCountrySelectorShown());

        Dialog cards = ShadowDialog.getLatestDialog();
        assertTrue(cards.isShowing());
        Tap.shown(cards.findViewById(R.id.countryOptionCardRight));
        DialogFragment popup = confirmation(activity);
        assertEquals(activity.getString(R.string.portugal_pr),
                ((TextView) popup.requireView().findViewById(R.id.modalTitleText)).getText().toString());
        Tap.shown(popup.requireView().findViewById(R.id.modalLinkButton2));
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());

        Tap.shown(ShadowDialog.getLatestDialog().findViewById(R.id.countryOptionCardLeft));
        popup = confirmation(activity);
        assertEquals(activity.getString(R.string.spain_pr),
                ((TextView) popup.requireView().findViewById(R.id.modalTitleText)).getText().toString());
        Tap.shown(popup.requireView().findViewById(R.id.modalLinkButton1));

        assertTrue(activity.isFinishing());
        assertEquals(1, CacheDataStore.getInstance(activity).getSocietyId());
    }

    /** The phone turned with the confirmation open: the screen is made again with the country cards, and the country is chosen anew. */
    @Test
    public void turnedWithTheConfirmationOpenTheCountryIsChosenAnew() {
        ActivityController<CountrySelectorActivity> selector = Robolectric.buildActivity(CountrySelectorActivity.class).setup();
        Tap.shown(ShadowDialog.getLatestDialog().findViewById(R.id.countryOptionCardRight));
        confirmation(selector.get());
        selector.recreate();
        assertNull(confirmation(selector.get()));

        Tap.shown(ShadowDialog.getLatestDialog().findViewById(R.id.countryOptionCardLeft));
        Tap.shown(confirmation(selector.get()).requireView().findViewById(R.id.modalLinkButton1));
        assertTrue(selector.get().isFinishing());
        assertEquals(1, CacheDataStore.getInstance(selector.get()).getSocietyId());
    }
}
