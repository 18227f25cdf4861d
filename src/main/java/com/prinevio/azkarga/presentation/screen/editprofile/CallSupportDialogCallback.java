/*
 * Dials customer support from a dialog callback. When the dialog reports being shown, it builds an
 * ACTION_DIAL intent with a tel: URI holding the support phone number from the application config.
 * When the dialog is dismissed, it closes it.
 */
package com.prinevio.azkarga.presentation.screen.editprofile;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.prinevio.azkarga.AzkargaApplication;

import unnamed.DialogLifecycleListener;

public class CallSupportDialogCallback implements DialogLifecycleListener {
    
    public final EditProfileFirstStepFragment fragment;
    
    public CallSupportDialogCallback(EditProfileFirstStepFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onDialogShown(Dialog dialog) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(String.format("tel:%1$s", AzkargaApplication.getInstance().getConfigValue("com.prinevio.azkarga.CUSTOMER_SUPPORT_PHONE"))));
        // ACTION_DIAL opens the dialer with the number filled in and places no call; getContext()
        // returns null once the fragment is detached.
        fragment.getContext().startActivity(intent);
    }
    
    @Override
    public void onDialogDismissed(Dialog dialog) {
        dialog.dismiss();
    }
}
