package com.prinevio.azkarga.presentation.screen.updateversion.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import es.prinevio.recargaverde.R;

/**
 * Dialog shown when the store has a newer version (ForceUpdateDialogFragment is the blocking one):
 * it can be dismissed, and its update button opens the store listing.
 */
public class UpdateDialogFragment extends DialogFragment {

    public static final String TAG = "UpdateDialogFragment";

    public static UpdateDialogFragment newInstance() {
        return new UpdateDialogFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.update_app)
                .setPositiveButton(R.string.update, (dialog, which) -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=es.prinevio.recargaverde"));
                    startActivity(intent);
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }
}
