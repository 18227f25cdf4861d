package com.prinevio.azkarga.presentation.screen.updateversion.dialog;

import android.app.Dialog;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import es.prinevio.recargaverde.R;

/**
 * Dialog shown when the store has a newer version (ForceUpdateDialogFragment is the blocking one):
 * it can be dismissed, and its update button opens the store listing.
 */
public class UpdateDialogFragment extends ForceUpdateDialogFragment {

    public static final String TAG = "UpdateDialogFragment";

    public static UpdateDialogFragment newInstance() {
        return new UpdateDialogFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return storeDialog().setNegativeButton(R.string.cancel, null).create();
    }
}
