/*
 * Callback for the edit-profile support dialog: when the dialog is shown, it opens the phone
 * dialer prefilled with the configured support number, and on dismissal it closes the dialog.
 */
package com.prinevio.azkarga.presentation.screen.editprofile;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.prinevio.azkarga.AzkargaApplication;

import unnamed.DialogLifecycleListener;

/**
 * The type Support Call Dialog Listener.
 */
public class SupportCallDialogListener implements DialogLifecycleListener {
    private final EditProfileSecondStepFragment fragment;

    /**
     * Instantiates a new Support Call Dialog Listener.
     *
     * @param fragment the fragment that shows the dialog
     */
    public SupportCallDialogListener(EditProfileSecondStepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDialogShown(Dialog dialog) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(String.format("tel:%1$s", AzkargaApplication.getInstance().getConfigValue("com.prinevio.azkarga.CUSTOMER_SUPPORT_PHONE"))));
        // The dialer is started only while the fragment still has a context; otherwise the intent
        // is dropped.
        if (fragment.getContext() != null) {
            fragment.getContext().startActivity(intent);
        }
    }


    @Override
    public void onDialogDismissed(Dialog dialog) {
        dialog.dismiss();
    }
}
