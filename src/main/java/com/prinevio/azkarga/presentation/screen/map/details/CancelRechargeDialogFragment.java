/*
 * Asks whether to proceed with cancelling a recharge. The relative layout confirms, and the title
 * text and close image decline. Each click reports a boolean through CancelRechargeListener and
 * closes the dialog. setListener records a fragment listener as target fragment, and onCreate
 * reads it back when the listener field is empty, as after the system recreates the dialog.
 */
package com.prinevio.azkarga.presentation.screen.map.details;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import unnamed.CancelRechargeListener;
import unnamed.DialogCancelRechargeBinding;
import androidx.annotation.Nullable;

public class CancelRechargeDialogFragment extends DialogFragment {
    public static final String TAG = CancelRechargeDialogFragment.class.getName();

    /**
     * Not kept when the system recreates the fragment. onCreate restores it from the target
     * fragment when the listener was a fragment.
     */
    public CancelRechargeListener listener = null;
    public Dialog dialog;
    public DialogCancelRechargeBinding binding;

    /**
     * Handles confirm button click - proceeds with recharge cancellation.
     */
    private void onConfirmClick(View view) {
        notifyResult(true);
    }

    /**
     * Handles decline button click - aborts recharge cancellation.
     */
    private void onDeclineClick(View view) {
        notifyResult(false);
    }

    /**
     * Handles close button click - aborts recharge cancellation.
     */
    private void onCloseClick(View view) {
        notifyResult(false);
    }

    public static CancelRechargeDialogFragment newInstance() {
        return new CancelRechargeDialogFragment();
    }

    /**
     * Notifies the listener of the result and dismisses the dialog.
     * @param continueCancellation true if cancellation should proceed
     */
    private void notifyResult(boolean continueCancellation) {
        // The listener receives the choice before the dialog is dismissed. The dialog is the
        // instance stored by onCreateDialog.
        if (listener != null) {
            listener.onCancelResult(continueCancellation);
            dialog.dismiss();
        }
    }

    /**
     * A fragment listener is kept as target too, so the fragment manager hands it back to a dialog
     * the system recreates.
     */
    public void setListener(CancelRechargeListener listener) {
        this.listener = listener;
        if (listener instanceof Fragment) {
            // Request code 0 is passed; only the target reference is read back, in onCreate.
            setTargetFragment((Fragment) listener, 0);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the field only when it is empty and the target implements the listener interface,
        // so a listener that is not a fragment cannot be recovered this way.
        if (listener == null && getTargetFragment() instanceof CancelRechargeListener) {
            listener = (CancelRechargeListener) getTargetFragment();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A transparent background lets the layout draw its own shape, and the title feature is
        // removed before the content is set.
        dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.requestWindowFeature((Window.FEATURE_NO_TITLE));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogCancelRechargeBinding.inflate(inflater, container, false);
        // The title text acts as the decline option, so it is underlined to look like a link.
        binding.titleText.setPaintFlags(binding.titleText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The relative layout confirms, while the title text and the image both decline.
        binding.relativeLayout.setOnClickListener(this::onConfirmClick);
        binding.titleText.setOnClickListener(this::onDeclineClick);
        binding.imageView.setOnClickListener(this::onCloseClick);
    }
}
