/*
 * Shows a borderless, title-less dialog with an accept button, an underlined cancel link and a
 * close button, and reports the user's choice as a boolean to the SettingsHost given through
 * setListener. onCreateDialog prepares the window, onCreateView inflates the binding, and
 * onViewCreated wires the three controls to notifyResult: accept sends true, while cancel and
 * close both send false. The dialog dismisses itself only after reporting, so with no listener set
 * a tap changes nothing.
 */
package com.prinevio.azkarga.presentation.screen.login;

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

import unnamed.InfoBiometricDialogBinding;
import androidx.annotation.Nullable;
import unnamed.SettingsHost;

public class InfoBiometricDialogFragment extends DialogFragment {
    public static final String TAG = InfoBiometricDialogFragment.class.getName();
    public Dialog dialog;
    public InfoBiometricDialogBinding binding;
    public SettingsHost listener = null;

    public static InfoBiometricDialogFragment newInstance() {
        return new InfoBiometricDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);

        if (dialog.getWindow() != null) {
            // A transparent window background leaves only the inflated layout's own drawing
            // visible around the content.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The title feature is dropped here, before the fragment sets any content into the dialog.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = InfoBiometricDialogBinding.inflate(inflater, container, false);

        // OR-ing the underline flag keeps the paint flags the link already has.
        binding.cancelLink.setPaintFlags(binding.cancelLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        return binding.getRoot();
    }


    public final void onConfirmClick(View view) {
        notifyResult(true);
    }

    public final void onCancelClick(View view) {
        notifyResult(false);
    }

    public final void onCloseClick(View view) {
        notifyResult(false);
    }

    public void setListener(SettingsHost listener) {
        this.listener = listener;
    }

    public final void notifyResult(boolean result) {
        // Both the callback and the dismiss sit inside this check, so the dialog stays open until
        // a listener exists to receive the result.
        if (listener != null) {
            listener.notifyResult(result);
            dialog.dismiss();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.acceptButton.setOnClickListener(this::onConfirmClick);
        binding.cancelLink.setOnClickListener(this::onCancelClick);
        binding.closeButton.setOnClickListener(this::onCloseClick);
    }
}
