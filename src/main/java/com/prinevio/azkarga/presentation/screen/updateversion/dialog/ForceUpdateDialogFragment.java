package com.prinevio.azkarga.presentation.screen.updateversion.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import es.prinevio.recargaverde.R;

/**
 * Blocking dialog shown when the installed version may no longer be used: it cannot be dismissed
 * and its only button opens the store listing, as UpdateVersionActivity does.
 */
public class ForceUpdateDialogFragment extends DialogFragment {

    public static final String TAG = "ForceUpdateDialogFragment";

    public static ForceUpdateDialogFragment newInstance() {
        return new ForceUpdateDialogFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        setCancelable(false);
        AlertDialog alertDialog = storeDialog().create();
        // Keep the dialog on screen after the button is pressed.
        alertDialog.setOnShowListener(d -> alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(v -> openStore()));
        return alertDialog;
    }

    private void openStore() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=es.prinevio.recargaverde"));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app can open the store listing; nothing to launch.
        }
    }

    /** The update message with the button that opens the store listing. */
    protected AlertDialog.Builder storeDialog() {
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.update_app)
                .setPositiveButton(R.string.update, (dialog, which) -> openStore());
    }
}
