/*
 * Handles the two buttons of the reset-device confirmation dialog. Cancel only dismisses it.
 * Accept dismisses it, shows the loading spinner and asks the activity's settings view model to
 * delete whichever charger the activity's charger view model currently holds as selected.
 */
package com.prinevio.azkarga.presentation.screen.privorio.view.settings;

import android.app.Dialog;

import com.prinevio.azkarga.presentation.screen.main.MainActivity;

import unnamed.CustomDialogListener;

public class DeleteDialogListener implements CustomDialogListener {

    public final PrivorioSettingsBasicConfigurationActivity activity;

    public DeleteDialogListener(PrivorioSettingsBasicConfigurationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogCustomNegativeClick(Dialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onDialogCustomPositiveClick(Dialog dialog) {
        dialog.dismiss();
        MainActivity.setLoading(activity, true);
        activity.settingsViewModel.deleteCharger(
                activity,
                activity.chargerViewModel.getSelectedCharger().getValue());
    }
}
