package com.prinevio.azkarga.presentation.screen.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.prinevio.azkarga.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** C10: before driving to a spot the user confirms the navigation choice (10000) or skips it (10001). */
@RunWith(RobolectricTestRunner.class)
public class DriveToSpotJobTest {

    @Test
    public void navigateAsksOnceThenConfirmsOrSkips() {
        NavigationSelectionActivity activity = Robolectric.buildActivity(NavigationSelectionActivity.class).setup().get();
        activity.findViewById(R.id.navigation_selection_action_button).performClick();
        ShadowLooper.idleMainLooper();

        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("modalDialogNavigateAndroidAuto");
        TextView title = dialog.requireView().findViewById(es.prinevio.recargaverde.R.id.modalTitleText);
        assertEquals(activity.getString(R.string.navigationSelection_dialog_title), title.getText().toString());
        assertFalse(activity.isFinishing());
        TextView confirm = dialog.requireView().findViewById(es.prinevio.recargaverde.R.id.modalHorizontalButton1);
        assertEquals(activity.getString(R.string.navigationSelection_dialog_justOne), confirm.getText().toString());
        confirm.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(10000, Shadows.shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());

        NavigationSelectionActivity skipped = Robolectric.buildActivity(NavigationSelectionActivity.class).setup().get();
        skipped.findViewById(R.id.navigation_selection_title_text).performClick();
        assertEquals(10001, Shadows.shadowOf(skipped).getResultCode());
        assertTrue(skipped.isFinishing());
    }
}
