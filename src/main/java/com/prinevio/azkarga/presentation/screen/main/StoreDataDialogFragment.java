/*
 * Shows a consent dialog asking whether data may be stored. Accepting records true in
 * GeneralDataShared, while the title text and the footer both record false. Every path then goes
 * through dismissWithCallback, which notifies the optional listener before closing.
 */
package com.prinevio.azkarga.presentation.screen.main;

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

import com.prinevio.azkarga.manager.GeneralDataShared;

import unnamed.ActionLayoutBinding;
import unnamed.StoreDataListener;
import androidx.annotation.Nullable;

public class StoreDataDialogFragment extends DialogFragment {
    public static final String TAG = StoreDataDialogFragment.class.getName();

    /**
     * Optional; when it is null the dialog still closes without notifying anyone.
     */
    public StoreDataListener listener = null;

    public Dialog dialog;
    public ActionLayoutBinding binding;

    /**
     * Handles accept button click - saves consent as accepted.
     */
    private void onAcceptClick(View view) {
        GeneralDataShared.getInstance(requireContext()).setStoreDataAccepted(true);
        dismissWithCallback();
    }

    /**
     * Handles reject button click - saves consent as rejected.
     */
    private void onRejectClick(View view) {
        GeneralDataShared.getInstance(requireContext()).setStoreDataAccepted(false);
        dismissWithCallback();
    }

    /**
     * Handles cancel button click - saves consent as rejected.
     */
    private void onCancelClick(View view) {
        GeneralDataShared.getInstance(requireContext()).setStoreDataAccepted(false);
        dismissWithCallback();
    }

    public static StoreDataDialogFragment newInstance() {
        return new StoreDataDialogFragment();
    }

    public void setListener(StoreDataListener listener) {
        this.listener = listener;
    }

    public final void dismissWithCallback() {
        // The listener is notified before dismiss is called.
        if (listener != null) {
            listener.onStoreDataDialogDismissed();
        }
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A transparent window background lets the inflated layout draw its own shape. The title
        // feature is removed here, before the dialog receives its content.
        dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ActionLayoutBinding.inflate(inflater, container, false);
        // Underlined so the reject option reads as a link.
        binding.titleText.setPaintFlags(binding.titleText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The action button accepts and the title text rejects. The footer cancels, which stores
        // the same false value as rejecting.
        binding.actionButton.setOnClickListener(this::onAcceptClick);
        binding.titleText.setOnClickListener(this::onRejectClick);
        binding.footerText.setOnClickListener(this::onCancelClick);
    }
}
